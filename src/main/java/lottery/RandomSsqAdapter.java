/*
 * RecyclerView adapter that shows a lazily created list of RandomSSQEntity rows, each item showing
 * six numbers and one extra number. ObjectFactory(15) builds the list the first time getItemCount
 * or a bind reads it, and that same list is used after that.
 */
package lottery;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.nortaza.caizhantong.ui.activity.tool.video.shuangseqiu.RandomSSQEntity;

import java.util.ArrayList;

import app.trends.ui.ObjectFactory;

import kotlin.Lazy;

import kotlin.text.StringsKt;
import kotlin.LazyKt;

public final class RandomSsqAdapter extends RecyclerView.Adapter {
   public final Lazy entries;

   public RandomSsqAdapter() {
      entries = LazyKt.lazy(new ObjectFactory(15));
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      RandomSsqViewHolder viewHolder = (RandomSsqViewHolder)holder;
      View ballContainer = viewHolder.ballContainer;
      ViewGroup.LayoutParams layoutParams = ballContainer.getLayoutParams();
      if (layoutParams != null) {
         // -1 is ViewGroup.LayoutParams.MATCH_PARENT, so the number row fills the item's width; a
         // view with no layout params is left as it is.
         layoutParams.width = -1;
         ballContainer.setLayoutParams(layoutParams);
      }

      RandomSSQEntity entity = (RandomSSQEntity)((ArrayList)this.entries.getValue()).get(position);
      // Every number is padded to two digits: 7 shows as "07", and 12 stays "12".
      viewHolder.ball1Text.setText(StringsKt.padStart(String.valueOf(entity.getB1()), 2, '0'));
      viewHolder.ball2Text.setText(StringsKt.padStart(String.valueOf(entity.getB2()), 2, '0'));
      viewHolder.ball3Text.setText(StringsKt.padStart(String.valueOf(entity.getB3()), 2, '0'));
      viewHolder.ball4Text.setText(StringsKt.padStart(String.valueOf(entity.getB4()), 2, '0'));
      viewHolder.ball5Text.setText(StringsKt.padStart(String.valueOf(entity.getB5()), 2, '0'));
      viewHolder.ball6Text.setText(StringsKt.padStart(String.valueOf(entity.getB6()), 2, '0'));
      viewHolder.specialBallText.setText(StringsKt.padStart(String.valueOf(entity.getR1()), 2, '0'));
   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      // Inflated without a parent, so the root's XML layout params are not applied here.
      View view = View.inflate(parent.getContext(), 2131427501, null);
      return new RandomSsqViewHolder(view);
   }

   @Override
   public int getItemCount() {
      return ((ArrayList)this.entries.getValue()).size();
   }
}
