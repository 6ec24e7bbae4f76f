/*
 * Looks up the row's number container and its seven number views once, when the holder is made, so
 * each bind only sets text.
 */
package lottery;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nortaza.caizhantong.R;

public final class RandomSsqViewHolder extends RecyclerView.ViewHolder {
   public final LinearLayout ballContainer;
   public final TextView ball1Text;
   public final TextView ball2Text;
   public final TextView ball3Text;
   public final TextView ball4Text;
   public final TextView ball5Text;
   public final TextView ball6Text;
   public final TextView specialBallText;

   public RandomSsqViewHolder(View itemView) {
      super(itemView);
      // Each id must exist in the inflated layout with the cast type; a wrong type throws
      // ClassCastException here, and a missing id leaves the field null until a bind uses it.
      View view = itemView.findViewById(R.id.bu);
      this.ballContainer = (LinearLayout)view;
      view = itemView.findViewById(R.id.et0);
      this.ball1Text = (TextView)view;
      view = itemView.findViewById(R.id.et1);
      this.ball2Text = (TextView)view;
      view = itemView.findViewById(R.id.et2);
      this.ball3Text = (TextView)view;
      view = itemView.findViewById(R.id.et3);
      this.ball4Text = (TextView)view;
      view = itemView.findViewById(R.id.et4);
      this.ball5Text = (TextView)view;
      view = itemView.findViewById(R.id.et5);
      this.ball6Text = (TextView)view;
      // specialBallText receives the entity's R1 value in the adapter.
      view = itemView.findViewById(R.id.etb);
      this.specialBallText = (TextView)view;
   }
}
