/*
 * Adapter for the trends list. items mixes String titles and JSONObject draw rows, and
 * getItemViewType picks the layout by element type. onBindViewHolder then binds either the title
 * with a ClickHandler, or the row's name, issue, time and numbers text. Each row's click comes
 * from listenerFor, which maps the row's lotteryType to one of the itemListener fields. Those
 * fields must be set before binding for rows to respond. refresh redraws the whole list after
 * items or listeners change.
 */
package app.trends.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.click.ClickHandler;

import com.nortaza.caizhantong.R;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.Lazy;
import kotlin.LazyKt;

import org.json.JSONObject;

/**
 * The trends list: a group title ("体彩"/"福彩", a String; a tap opens that group's dashboard) followed by the latest
 * draw of each visible lottery (a JSONObject row; a tap opens its chart through the listener of its type).
 */
public final class TrendsViewModel extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Returned by getItemViewType for String elements.
     */
    public static final int TYPE_TITLE = 0;
    public static final int TYPE_ITEM = 1;
    /**
     * Built lazily by ObjectFactory kind 8. An element that is neither String nor JSONObject makes
     * onBindViewHolder throw ClassCastException.
     */
    public final Lazy items = LazyKt.lazy(new ObjectFactory(8));
    /**
     * Listener fields are read at bind time. One left null makes its rows unclickable.
     */
    public TrendsActivityLauncher itemListener0;
    public TrendsActivityLauncher itemListener1;
    public TrendsActivityLauncher itemListener2;
    public TrendsActivityLauncher itemListener3;
    public TrendsActivityLauncher itemListener4;
    public TrendsActivityLauncher itemListener5;
    public TrendsActivityLauncher itemListener6;
    public TrendsActivityLauncher itemListener7;
    public TrendsActivityLauncher itemListener8;
    public TrendsActivityLauncher itemListener9;
    public TrendsActivityLauncher itemListener10;
    public TrendsActivityLauncher itemListener11;
    public TrendsActivityLauncher itemListener12;
    public TrendsActivityLauncher itemListener13;
    public TrendsActivityLauncher itemListener14;
    public TrendsActivityLauncher itemListener15;
    public TrendsActivityLauncher itemListener16;
    public TrendsActivityLauncher itemListener17;
    public TrendsActivityLauncher itemListener18;
    public TrendsActivityLauncher itemListener19;
    public TrendsActivityLauncher itemListener20;
    public TrendsActivityLauncher itemListener21;
    public TrendsActivityLauncher itemListener22;
    public TrendsActivityLauncher itemListener23;
    public TrendsActivityLauncher itemListener24;
    public TrendsActivityLauncher itemListener25;
    public TrendsActivityLauncher itemListener26;
    public TrendsActivityLauncher itemListener28;
    public TrendsActivityLauncher trendsListTitleListener;

    /**
     * notifyDataSetChanged rebinds every row, so listeners assigned after the first bind take
     * effect here.
     */
    public final void refresh() {
        notifyDataSetChanged();
    }

    /** The launcher of the chart of one lottery type, or null for a type without a chart. */
    public final TrendsActivityLauncher listenerFor(String type) {
        // A null type would throw NullPointerException on the switch. Rows pass optString, which
        // yields "" for a missing key, and "" lands in default. For example, "ssq" gives
        // itemListener26.
        switch (type) {
            case "dlt":
                return this.itemListener0;
            case "df6j1":
                return this.itemListener1;
            case "fc3d":
                return this.itemListener2;
            case "fj22x5":
                return this.itemListener3;
            case "fj31x7":
                return this.itemListener4;
            case "fj36x7":
                return this.itemListener5;
            case "gd36x7":
                return this.itemListener6;
            case "gdhc1":
                return this.itemListener7;
            case "gxklsc":
                return this.itemListener8;
            case "hn4j1":
                return this.itemListener9;
            case "hb20x5":
                return this.itemListener10;
            case "hbpl7":
                return this.itemListener11;
            case "hbpl5":
                return this.itemListener12;
            case "hn22x5":
                return this.itemListener13;
            case "hlj22x5":
                return this.itemListener14;
            case "hlj36x7":
                return this.itemListener15;
            case "hlj6j1":
                return this.itemListener16;
            case "hljp62":
                return this.itemListener17;
            case "hd15x5":
                return this.itemListener18;
            case "js7ws":
                return this.itemListener19;
            case "kl8":
                return this.itemListener20;
            case "pls":
                return this.itemListener21;
            case "plw":
                return this.itemListener22;
            case "qlc":
                return this.itemListener23;
            case "qxc":
                return this.itemListener24;
            case "shttcx4":
                return this.itemListener25;
            case "ssq":
                return this.itemListener26;
            case "zj20x5":
                return this.itemListener28;
            default:
                return null;
        }
    }

    @Override
    public int getItemCount() {
        return ((ArrayList) this.items.getValue()).size();
    }

    @Override
    public int getItemViewType(int position) {
        // Any element that is not a String, including a JSONObject, is treated as a draw row.
        return ((ArrayList) this.items.getValue()).get(position) instanceof String ? TYPE_TITLE : TYPE_ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layout = viewType == TYPE_TITLE ? R.layout.item_recycler_view_trends_list_title : R.layout.item_recycler_view_trends_list_item;
        // attachToRoot is false because RecyclerView attaches the item view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Object item = ((ArrayList) this.items.getValue()).get(position);
        View view = holder.itemView;
        if (item instanceof String) {
            ((TextView) view.findViewById(R.id.tv_title)).setText((String) item);
            // The ClickHandler gets this adapter, the code 23 and the title string.
            view.setOnClickListener(new ClickHandler(this, 23, item));
            // Title rows stop here, since the JSON binding below would fail the cast.
            return;
        }
        // The issue text prefers "issue" and falls back to "no". A row with neither shows "第期".
        JSONObject row = (JSONObject) item;
        ((TextView) view.findViewById(R.id.tv_name)).setText(row.optString("name"));
        ((TextView) view.findViewById(R.id.tv_no)).setText("第" + row.optString("issue", row.optString("no")) + "期");
        ((TextView) view.findViewById(R.id.tv_time)).setText(row.optString("time"));
        ((TextView) view.findViewById(R.id.tv_number)).setText(numbers(row));
        // A row with no lotteryType gives "", so listener is null.
        TrendsActivityLauncher listener = listenerFor(row.optString("lotteryType"));
        // Setting null explicitly matters because holders are recycled. Without it, a row with no
        // chart would keep the click of the row previously bound to this view.
        view.setOnClickListener(listener == null ? null : v -> listener.navigate());
    }

    /** The drawn numbers of a row in key order (main b/n numbers, then the r numbers after a "+"). */
    public static String numbers(JSONObject row) {
        // Values are appended in the order row.keys() iterates, unpadded. For example,
        // {"name":"x","b1":3,"b2":12,"r1":7} yields "3 12 + 7".
        StringBuilder main = new StringBuilder();
        StringBuilder extra = new StringBuilder();
        Iterator<String> keys = row.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            // The guard keeps charAt(1) in range and skips keys such as "name", "no", "time" and
            // "issue", whose second character is not a digit.
            if (key.length() < 2 || !Character.isDigit(key.charAt(1))) {
                continue;
            }
            char prefix = key.charAt(0);
            // Keys starting with b or n go to the main list and r keys go to the extra list. Any
            // other prefix, such as "x1", is ignored.
            StringBuilder target = prefix == 'r' ? extra : (prefix == 'b' || prefix == 'n') ? main : null;
            if (target == null) {
                continue;
            }
            // A space is added only between values, so there is no leading or trailing space.
            if (target.length() > 0) {
                target.append(' ');
            }
            target.append(row.optString(key));
        }
        // With no r keys the " + " separator is omitted, as in "1 2 3".
        return extra.length() == 0 ? main.toString() : main + " + " + extra;
    }
}
