/*
 * Immutable value object for one community post: identity and category fields, price, text and
 * media lists, author data, a linked match and prediction, two scores, counters and flags such as
 * liked or blockedAuthor. The constructor rejects null for thirteen of the parameters and stores
 * every argument as given, including both lists. equals compares all 33 fields in declaration
 * order. hashCode folds the same fields in that order into one running value, mostly through
 * helper calls with multiplier 31, and toString prints them all.
 */
package app.community.model;

import kotlin.jvm.internal.Intrinsics;

import app.hash.HashUtil;

import app.style.ViewStyler;

import java.util.List;

public final class CommunityPost {

    public final String id;

    public final String postType;

    public final String categoryCode;

    public final String accessType;

    /**
     * Stored without any range check; any int, including a negative one, is accepted.
     */
    public final int priceCent;

    public final String title;

    public final String summary;

    public final String content;

    public final List coverImages;

    public final List contentBlocks;

    public final String authorName;

    public final String authorUid;

    public final String authorAvatarUrl;

    public final String authorBadge;

    public final String leagueName;

    public final String matchName;

    public final String matchStartAt;

    public final String predictionMarket;

    public final String predictionSelection;

    public final boolean featured;

    public final double qualityScore;

    public final double recommendationScore;

    public final boolean locked;

    public final int viewCount;

    public final int likeCount;

    public final int commentCount;

    public final String publishedAt;

    public final boolean liked;

    public final boolean favorited;

    public final boolean notInterested;

    public final boolean followingAuthor;

    public final boolean blockedAuthor;

    public final boolean canManageAuthor;

    public CommunityPost(String id, String postType, String categoryCode, String accessType, int priceCent, String title, String summary, String content, List coverImages, List contentBlocks, String authorName, String authorUid, String authorAvatarUrl, String authorBadge, String leagueName, String matchName, String matchStartAt, String predictionMarket, String predictionSelection, boolean featured, double qualityScore, double recommendationScore, boolean locked, int viewCount, int likeCount, int commentCount, String publishedAt, boolean liked, boolean favorited, boolean notInterested, boolean followingAuthor, boolean blockedAuthor, boolean canManageAuthor) {
        // Only these thirteen parameters are null-checked. postType, categoryCode, accessType,
        // authorName and both lists may be null. The first failing check stops construction before
        // any field is assigned.
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(summary, "summary");
        Intrinsics.checkNotNullParameter(content, "content");
        Intrinsics.checkNotNullParameter(authorUid, "authorUid");
        Intrinsics.checkNotNullParameter(authorAvatarUrl, "authorAvatarUrl");
        Intrinsics.checkNotNullParameter(authorBadge, "authorBadge");
        Intrinsics.checkNotNullParameter(leagueName, "leagueName");
        Intrinsics.checkNotNullParameter(matchName, "matchName");
        Intrinsics.checkNotNullParameter(matchStartAt, "matchStartAt");
        Intrinsics.checkNotNullParameter(predictionMarket, "predictionMarket");
        Intrinsics.checkNotNullParameter(predictionSelection, "predictionSelection");
        Intrinsics.checkNotNullParameter(publishedAt, "publishedAt");
        this.id = id;
        this.postType = postType;
        this.categoryCode = categoryCode;
        this.accessType = accessType;
        this.priceCent = priceCent;
        this.title = title;
        this.summary = summary;
        this.content = content;
        // Both lists are stored by reference, so later changes to the caller's list show through
        // this object and through equals and hashCode.
        this.coverImages = coverImages;
        this.contentBlocks = contentBlocks;
        this.authorName = authorName;
        this.authorUid = authorUid;
        this.authorAvatarUrl = authorAvatarUrl;
        this.authorBadge = authorBadge;
        this.leagueName = leagueName;
        this.matchName = matchName;
        this.matchStartAt = matchStartAt;
        this.predictionMarket = predictionMarket;
        this.predictionSelection = predictionSelection;
        this.featured = featured;
        this.qualityScore = qualityScore;
        this.recommendationScore = recommendationScore;
        this.locked = locked;
        this.viewCount = viewCount;
        this.likeCount = likeCount;
        this.commentCount = commentCount;
        this.publishedAt = publishedAt;
        this.liked = liked;
        this.favorited = favorited;
        this.notInterested = notInterested;
        this.followingAuthor = followingAuthor;
        this.blockedAuthor = blockedAuthor;
        this.canManageAuthor = canManageAuthor;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // instanceof also handles null. Nullable fields go through Intrinsics.areEqual, so two
        // nulls match. The lists compare through their own equals, which for standard List
        // implementations means the same size and pairwise-equal elements in order.
        if (!(obj instanceof CommunityPost)) {
            return false;
        }
        CommunityPost communityPost = (CommunityPost) obj;
        if (!Intrinsics.areEqual(this.id, communityPost.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.postType, communityPost.postType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.categoryCode, communityPost.categoryCode)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.accessType, communityPost.accessType)) {
            return false;
        }
        if (this.priceCent != communityPost.priceCent) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, communityPost.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.summary, communityPost.summary)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.content, communityPost.content)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.coverImages, communityPost.coverImages)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.contentBlocks, communityPost.contentBlocks)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.authorName, communityPost.authorName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.authorUid, communityPost.authorUid)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.authorAvatarUrl, communityPost.authorAvatarUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.authorBadge, communityPost.authorBadge)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.leagueName, communityPost.leagueName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.matchName, communityPost.matchName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.matchStartAt, communityPost.matchStartAt)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.predictionMarket, communityPost.predictionMarket)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.predictionSelection, communityPost.predictionSelection)) {
            return false;
        }
        if (this.featured != communityPost.featured) {
            return false;
        }
        // Double.compare rather than == makes NaN equal to NaN and treats 0.0 and -0.0 as
        // different, in step with Double.hashCode used in hashCode.
        if (Double.compare(this.qualityScore, communityPost.qualityScore) != 0) {
            return false;
        }
        if (Double.compare(this.recommendationScore, communityPost.recommendationScore) != 0) {
            return false;
        }
        if (this.locked != communityPost.locked) {
            return false;
        }
        if (this.viewCount != communityPost.viewCount) {
            return false;
        }
        if (this.likeCount != communityPost.likeCount) {
            return false;
        }
        if (this.commentCount != communityPost.commentCount) {
            return false;
        }
        if (!Intrinsics.areEqual(this.publishedAt, communityPost.publishedAt)) {
            return false;
        }
        if (this.liked != communityPost.liked) {
            return false;
        }
        if (this.favorited != communityPost.favorited) {
            return false;
        }
        if (this.notInterested != communityPost.notInterested) {
            return false;
        }
        if (this.followingAuthor != communityPost.followingAuthor) {
            return false;
        }
        if (this.blockedAuthor != communityPost.blockedAuthor) {
            return false;
        }
        if (this.canManageAuthor != communityPost.canManageAuthor) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Each step takes the previous result and folds in the next field with multiplier 31, in
        // the same order as equals, so reordering steps changes every hash. id is dereferenced
        // directly, which the constructor's null check allows.
        int headHash = HashUtil.mixString(HashUtil.mixString(HashUtil.mixString(this.id.hashCode() * 31, 31, this.postType), 31, this.categoryCode), 31, this.accessType);
        int textHash = HashUtil.mixString(HashUtil.mixString(HashUtil.mixString(ViewStyler.mixInt(this.priceCent, headHash, 31), 31, this.title), 31, this.summary), 31, this.content);
        // The cover list is folded as a whole list value rather than field by field.
        int coverHash = HashUtil.mixList(this.coverImages, textHash, 31);
        // contentBlocks is folded as a list. Then come the author, league, match and prediction
        // strings, ending with featured.
        int featuredHash = ViewStyler.mixBoolean(HashUtil.mixString(HashUtil.mixString(HashUtil.mixString(HashUtil.mixString(HashUtil.mixString(HashUtil.mixString(HashUtil.mixString(HashUtil.mixString(HashUtil.mixString(HashUtil.mixList(this.contentBlocks,
                coverHash, 31), 31, this.authorName), 31, this.authorUid), 31, this.authorAvatarUrl), 31, this.authorBadge), 31, this.leagueName), 31, this.matchName), 31, this.matchStartAt), 31, this.predictionMarket), 31, this.predictionSelection), 31, this.featured);
        // The scores are mixed inline. With qualityScore 0.0, Double.hashCode gives 0, so
        // qualityHash is featuredHash * 31. With 1.0 it adds 1072693248 before the multiply, and
        // the int arithmetic wraps on overflow.
        int qualityHash = (Double.hashCode(this.qualityScore) + featuredHash) * 31;
        // recommendationScore follows the same add-then-multiply pattern, and then locked is
        // folded in.
        int lockedHash = ViewStyler.mixBoolean((Double.hashCode(this.recommendationScore) + qualityHash) * 31, 31, this.locked);
        int viewHash = ViewStyler.mixInt(this.viewCount, lockedHash, 31);
        int likeHash = ViewStyler.mixInt(this.likeCount, viewHash, 31);
        // commentCount, publishedAt and five of the six flags are folded here. canManageAuthor is
        // handled separately on the return line.
        int stateHash = ViewStyler.mixBoolean(ViewStyler.mixBoolean(ViewStyler.mixBoolean(ViewStyler.mixBoolean(ViewStyler.mixBoolean(HashUtil.mixString(ViewStyler.mixInt(this.commentCount, likeHash, 31), 31, this.publishedAt), 31, this.liked), 31, this.favorited), 31,
                this.notInterested), 31, this.followingAuthor), 31, this.blockedAuthor);
        // The last field is added without a multiply. Boolean.hashCode gives 1231 for true and
        // 1237 for false, so flipping only canManageAuthor shifts the hash by exactly 6.
        return Boolean.hashCode(this.canManageAuthor) + stateHash;
    }

    @Override
    public final String toString() {
        // The lists are printed through their own toString, so each element appears through its
        // toString. Unlike CommunityContentBlock, the closing parenthesis is appended here
        // directly.
        StringBuilder sb = new StringBuilder("CommunityPost(id=");
        sb.append(this.id);
        sb.append(", postType=");
        sb.append(this.postType);
        sb.append(", categoryCode=");
        sb.append(this.categoryCode);
        sb.append(", accessType=");
        sb.append(this.accessType);
        sb.append(", priceCent=");
        sb.append(this.priceCent);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(", summary=");
        sb.append(this.summary);
        sb.append(", content=");
        sb.append(this.content);
        sb.append(", coverImages=");
        sb.append(this.coverImages);
        sb.append(", contentBlocks=");
        sb.append(this.contentBlocks);
        sb.append(", authorName=");
        sb.append(this.authorName);
        sb.append(", authorUid=");
        sb.append(this.authorUid);
        sb.append(", authorAvatarUrl=");
        sb.append(this.authorAvatarUrl);
        sb.append(", authorBadge=");
        sb.append(this.authorBadge);
        sb.append(", leagueName=");
        sb.append(this.leagueName);
        sb.append(", matchName=");
        sb.append(this.matchName);
        sb.append(", matchStartAt=");
        sb.append(this.matchStartAt);
        sb.append(", predictionMarket=");
        sb.append(this.predictionMarket);
        sb.append(", predictionSelection=");
        sb.append(this.predictionSelection);
        sb.append(", featured=");
        sb.append(this.featured);
        sb.append(", qualityScore=");
        sb.append(this.qualityScore);
        sb.append(", recommendationScore=");
        sb.append(this.recommendationScore);
        sb.append(", locked=");
        sb.append(this.locked);
        sb.append(", viewCount=");
        sb.append(this.viewCount);
        sb.append(", likeCount=");
        sb.append(this.likeCount);
        sb.append(", commentCount=");
        sb.append(this.commentCount);
        sb.append(", publishedAt=");
        sb.append(this.publishedAt);
        sb.append(", liked=");
        sb.append(this.liked);
        sb.append(", favorited=");
        sb.append(this.favorited);
        sb.append(", notInterested=");
        sb.append(this.notInterested);
        sb.append(", followingAuthor=");
        sb.append(this.followingAuthor);
        sb.append(", blockedAuthor=");
        sb.append(this.blockedAuthor);
        sb.append(", canManageAuthor=");
        sb.append(this.canManageAuthor);
        sb.append(")");
        return sb.toString();
    }
}
