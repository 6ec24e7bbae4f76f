/*
 * Builds the horizontal strip at the start of a TextInputLayout that holds a checkable start icon
 * followed by a prefix text view, configured from the layout's styled attributes. Three values
 * drive the layout: the icon's visibility, the stored prefix text and the `hintHidden` flag.
 * Together they decide whether the whole strip or only the prefix is shown. Whenever the icon's
 * visibility flips, the prefix padding is recomputed from the parent's edit text, and this also
 * happens after every measure. The parent is notified through its `s` method after each visibility
 * update.
 */
package app.dispatch2;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.android.material.R;
import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.textfield.TextInputLayout;

import app.util2.AppHelper;
import tint.TintModes;
import widget.AllCategoryHolder;
import widget.StyledAttributes;

public final class StartIconContainer extends LinearLayout {
    public final AllCategoryHolder prefixTextView;
    /**
     * Null whenever the attribute text is empty. `updateVisibility` relies on this null to hide
     * the prefix.
     */
    public CharSequence prefixText;
    public final CheckableImageButton startIconView;
    public ColorStateList startIconTintList;
    public PorterDuff.Mode startIconTintMode;
    public ImageView.ScaleType startIconScaleType;
    public View.OnLongClickListener startIconLongClickListener;
    /**
     * Starts at 0, so a configured minimum size of 0 is never applied to the icon.
     */
    public int startIconSize;
    /**
     * When set, it hides the prefix even if prefix text exists. It takes effect on the next
     * `updateVisibility`.
     */
    public boolean hintHidden;
    public final TextInputLayout textInputLayout;

    public StartIconContainer(TextInputLayout textInputLayout, StyledAttributes attributes) {
        super(textInputLayout.getContext());
        this.textInputLayout = textInputLayout;
        
        // The strip starts hidden. It becomes visible only through `updateVisibility` once an icon
        // or prefix is present.
        this.setVisibility(View.GONE);
        this.setOrientation(0);
        
        FrameLayout.LayoutParams containerParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.MATCH_PARENT, Gravity.START);
        this.setLayoutParams(containerParams);
        
        LayoutInflater inflater = LayoutInflater.from(this.getContext());
        // Inflated without attaching, then added at the end of the constructor before the prefix,
        // so the icon sits at the start of the horizontal row.
        this.startIconView = (CheckableImageButton) inflater.inflate(R.layout.design_text_input_start_icon, this, false);
        
        this.prefixTextView = new AllCategoryHolder(this.getContext(), null);
        
        if (AppHelper.isLargeFontScale(this.getContext())) {
            ((ViewGroup.MarginLayoutParams) this.startIconView.getLayoutParams()).setMarginEnd(0);
        }
        
        // Leaves the icon with no click or long-click listener. The clickable state is refreshed
        // once with the stored long-click listener and once with null.
        View.OnLongClickListener savedLongClick = this.startIconLongClickListener;
        this.startIconView.setOnClickListener(null);
        AppHelper.updateClickableState(this.startIconView, savedLongClick);
        this.startIconLongClickListener = null;
        this.startIconView.setOnLongClickListener(null);
        AppHelper.updateClickableState(this.startIconView, null);
        
        int tintListId = R.styleable.TextInputLayout_startIconTint;
        TypedArray typedArray = (TypedArray) attributes.typedArray;
        if (typedArray.hasValue(tintListId)) {
            this.startIconTintList = AppHelper.getColorStateListFromWrapper(this.getContext(), attributes, tintListId);
        }
        
        int tintModeId = R.styleable.TextInputLayout_startIconTintMode;
        if (typedArray.hasValue(tintModeId)) {
            this.startIconTintMode = TintModes.parseTintMode(typedArray.getInt(tintModeId, -1), null);
        }
        
        int startIconId = R.styleable.TextInputLayout_startIconDrawable;
        if (typedArray.hasValue(startIconId)) {
            Drawable drawable = attributes.getDrawable(startIconId);
            this.setStartIconDrawable(drawable);
            
            int descId = R.styleable.TextInputLayout_startIconContentDescription;
            if (typedArray.hasValue(descId)) {
                CharSequence desc = typedArray.getText(descId);
                if (this.startIconView.getContentDescription() != desc) {
                    this.startIconView.setContentDescription(desc);
                }
            }
            
            // The checkable flag is read only when a start icon drawable is configured, and
            // defaults to true.
            this.startIconView.setCheckable(typedArray.getBoolean(R.styleable.TextInputLayout_startIconCheckable, true));
        }
        
        int defaultSize = this.getResources().getDimensionPixelSize(R.dimen.mtrl_min_touch_target_size);
        int customSize = typedArray.getDimensionPixelSize(R.styleable.TextInputLayout_startIconMinSize, defaultSize);
        // A negative minimum size fails fast. When the attribute is absent, the default is the
        // minimum touch target dimension.
        if (customSize < 0) {
            throw new IllegalArgumentException("startIconSize cannot be less than 0");
        }
        if (customSize != this.startIconSize) {
            this.startIconSize = customSize;
            this.startIconView.setMinimumWidth(customSize);
            this.startIconView.setMinimumHeight(customSize);
        }
        
        int scaleTypeId = R.styleable.TextInputLayout_startIconScaleType;
        if (typedArray.hasValue(scaleTypeId)) {
            this.startIconScaleType = AppHelper.toScaleType(typedArray.getInt(scaleTypeId, -1));
            this.startIconView.setScaleType(this.startIconScaleType);
        }
        
        this.prefixTextView.setVisibility(View.GONE);
        this.prefixTextView.setId(R.id.textinput_prefix_text);
        LinearLayout.LayoutParams prefixParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        this.prefixTextView.setLayoutParams(prefixParams);
        // The live region (value 1, polite) lets accessibility services announce prefix text
        // changes.
        this.prefixTextView.setAccessibilityLiveRegion(1);
        
        int prefixAppearance = typedArray.getResourceId(R.styleable.TextInputLayout_prefixTextAppearance, 0);
        this.prefixTextView.setTextAppearance(prefixAppearance);
        
        int prefixColorId = R.styleable.TextInputLayout_prefixTextColor;
        if (typedArray.hasValue(prefixColorId)) {
            ColorStateList color = attributes.getColorStateList(prefixColorId);
            this.prefixTextView.setTextColor(color);
        }
        
        int prefixTextId = R.styleable.TextInputLayout_prefixText;
        CharSequence prefix = typedArray.getText(prefixTextId);
        // An empty prefix is stored as null, but the view still gets the raw text
        this.prefixText = TextUtils.isEmpty(prefix) ? null : prefix;
        this.prefixTextView.setText(prefix);
        
        // Settles visibility before the children are attached, using the icon state left by
        // setStartIconDrawable and the stored prefix.
        this.updateVisibility();
        this.addView(this.startIconView);
        this.addView(this.prefixTextView);
    }

    /**
     * Adds the strip's start padding, the prefix's start padding and, when the icon is visible,
     * its measured width plus end margin. For example, 16 + 0 + (48 + 8) gives 72. It depends on a
     * completed measure pass.
     */
    public final int getOffsetWidth() {
        int width = 0;
        
        if (this.startIconView.getVisibility() == 0) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) this.startIconView.getLayoutParams();
            width = this.startIconView.getMeasuredWidth() + params.getMarginEnd();
        }
        
        return this.getPaddingStart() + this.prefixTextView.getPaddingStart() + width;
    }

    public final void setStartIconDrawable(Drawable drawable) {
        this.startIconView.setImageDrawable(drawable);
        
        // Tint is applied before the icon is shown, then reapplied for its current drawable state.
        if (drawable != null) {
            AppHelper.applyIconTint(
                this.textInputLayout,
                this.startIconView,
                this.startIconTintList,
                this.startIconTintMode
            );
            this.setStartIconVisible(true);
            AppHelper.applyIconTintStateful(this.textInputLayout, this.startIconView, this.startIconTintList);
        } else {
            this.setStartIconVisible(false);
            // Removing the drawable also clears both listeners and the content description, so a
            // hidden icon keeps no actions or label.
            View.OnLongClickListener savedLongClick = this.startIconLongClickListener;
            this.startIconView.setOnClickListener(null);
            AppHelper.updateClickableState(this.startIconView, savedLongClick);
            this.startIconLongClickListener = null;
            this.startIconView.setOnLongClickListener(null);
            AppHelper.updateClickableState(this.startIconView, null);
            
            if (this.startIconView.getContentDescription() != null) {
                this.startIconView.setContentDescription(null);
            }
        }
    }

    public final void setStartIconVisible(boolean visible) {
        int currentVisibility = this.startIconView.getVisibility();
        boolean isVisible = (currentVisibility == 0);
        
        // Acts only on a real change, so the padding and visibility updates run once per toggle.
        if (isVisible != visible) {
            this.startIconView.setVisibility(visible ? 0 : 8);
            this.updatePrefixPadding();
            this.updateVisibility();
        }
    }

    public final void updatePrefixPadding() {
        EditText editText = this.textInputLayout.e_3;
        if (editText == null) {
            return;
        }
        
        // Without a visible start icon the prefix takes over the edit text's start padding
        int startPadding = 0;
        // Without a visible icon, the prefix's start padding is the edit text's start padding;
        // with a visible icon it is 0. Top and bottom follow the edit text's compound padding so
        // the prefix lines up with the input text.
        if (this.startIconView.getVisibility() != 0) {
            startPadding = editText.getPaddingStart();
        }
        
        Resources resources = this.getContext().getResources();
        int paddingTop = editText.getCompoundPaddingTop();
        int spacing = resources.getDimensionPixelSize(R.dimen.material_input_text_to_prefix_suffix_padding);
        int paddingBottom = editText.getCompoundPaddingBottom();
        
        this.prefixTextView.setPaddingRelative(startPadding, paddingTop, spacing, paddingBottom);
    }

    public final void updateVisibility() {
        boolean hasIcon = (this.startIconView.getVisibility() == 0);
        int prefixVisibility = 8;
        // The prefix shows only when text exists and the hint is not hidden. The strip itself
        // hides only when both the icon and the prefix are hidden. For example, a visible icon
        // with null prefix text keeps the strip visible and the prefix gone.
        if (this.prefixText != null && !this.hintHidden) {
            prefixVisibility = 0;
        }
        this.setVisibility(!hasIcon && prefixVisibility != 0 ? 8 : 0);
        this.prefixTextView.setVisibility(prefixVisibility);
        this.textInputLayout.s();
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Recomputes after every measure so the prefix tracks any change in the edit text's
        // padding.
        this.updatePrefixPadding();
    }
}
