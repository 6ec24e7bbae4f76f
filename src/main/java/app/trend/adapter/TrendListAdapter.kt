/*
 * Shows a list of trend entities in a RecyclerView, giving every row the same inflated container
 * and filling it with a view built for the entity's concrete type. setData replaces the contents
 * of the lazily created list and asks for a full rebind. getItemCount reports that list's size.
 * onBindViewHolder reads the entity at the requested position and runs a chain of type checks to
 * find its view. Each row's child view is built again on every bind instead of being reused with
 * the holder.
 */
package app.trend.adapter

import app.trend.item.DaLeTouView
import app.trend.item.DongFang6Jia1View
import app.trend.item.FuCai3DView
import app.trend.item.FuJian22Xuan5View
import app.trend.item.FuJian31Xuan7View
import app.trend.item.FuJian36Xuan7View
import app.trend.item.GuangDong36Xuan7View
import app.trend.item.GuangDongHaoCai1View
import app.trend.item.GuangXiKuaiLeShuangCaiView
import app.trend.item.HaiNan4Jia1View
import app.trend.item.HeBei20Xuan5View
import app.trend.item.HeBeiPaiLie5View
import app.trend.item.HeBeiPaiLie7View
import app.trend.item.HeNan22Xuan5View
import app.trend.item.HeiLongJiang22Xuan5View
import app.trend.item.HeiLongJiang36Xuan7View
import app.trend.item.HeiLongJiang6Jia1View
import app.trend.item.HeiLongJiangP62View
import app.trend.item.HuaDong15Xuan5View
import app.trend.item.JiangSu7WeiShuView
import app.trend.item.KuaiLe8View
import app.trend.item.PaiLieSanView
import app.trend.item.PaiLieWuView
import app.trend.item.QiLeCaiView
import app.trend.item.QiXingCaiView
import app.trend.item.ShangHaiTianTianCaiXuan4View
import app.trend.item.ShuangSeQiuView
import app.trend.item.ZheJiang20Xuan5View

import app.trends.ui.ContainerViewHolder

import androidx.recyclerview.widget.RecyclerView

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.nortaza.caizhantong.R
import com.nortaza.caizhantong.ui.activity.trends.item.base.daletou.DaLeTouEntity
import com.nortaza.caizhantong.ui.activity.trends.item.base.fucai3d.FuCai3DEntity
import com.nortaza.caizhantong.ui.activity.trends.item.base.kuaile8.KuaiLe8Entity
import com.nortaza.caizhantong.ui.activity.trends.item.base.pailiesan.PaiLieSanEntity
import com.nortaza.caizhantong.ui.activity.trends.item.base.pailiewu.PaiLieWuEntity
import com.nortaza.caizhantong.ui.activity.trends.item.base.qilecai.QiLeCaiEntity
import com.nortaza.caizhantong.ui.activity.trends.item.base.qixingcai.QiXingCaiEntity
import com.nortaza.caizhantong.ui.activity.trends.item.base.shuangseqiu.ShuangSeQiuEntity
import com.nortaza.caizhantong.ui.activity.trends.item.local.df6j1.DongFang6Jia1Entity
import com.nortaza.caizhantong.ui.activity.trends.item.local.fj22x5.FuJian22Xuan5Entity
import com.nortaza.caizhantong.ui.activity.trends.item.local.fj31x7.FuJian31Xuan7Entity
import com.nortaza.caizhantong.ui.activity.trends.item.local.fj36x7.FuJian36Xuan7Entity
import com.nortaza.caizhantong.ui.activity.trends.item.local.gd36x7.GuangDong36Xuan7Entity
import com.nortaza.caizhantong.ui.activity.trends.item.local.gdhc1.GuangDongHaoCai1Entity
import com.nortaza.caizhantong.ui.activity.trends.item.local.gxklsc.GuangXiKuaiLeShuangCaiEntity
import com.nortaza.caizhantong.ui.activity.trends.item.local.hb20x5.HeBei20Xuan5Entity
import com.nortaza.caizhantong.ui.activity.trends.item.local.hbpl5.HeBeiPaiLie5Entity
import com.nortaza.caizhantong.ui.activity.trends.item.local.hbpl7.HeBeiPaiLie7Entity
import com.nortaza.caizhantong.ui.activity.trends.item.local.hd15x5.HuaDong15Xuan5Entity
import com.nortaza.caizhantong.ui.activity.trends.item.local.hlj22x5.HeiLongJiang22Xuan5Entity
import com.nortaza.caizhantong.ui.activity.trends.item.local.hlj36x7.HeiLongJiang36Xuan7Entity
import com.nortaza.caizhantong.ui.activity.trends.item.local.hlj6j1.HeiLongJiang6Jia1Entity
import com.nortaza.caizhantong.ui.activity.trends.item.local.hljp62.HeiLongJiangP62Entity
import com.nortaza.caizhantong.ui.activity.trends.item.local.hn22x5.HeNan22Xuan5Entity
import com.nortaza.caizhantong.ui.activity.trends.item.local.hn4j1.HaiNan4Jia1Entity
import com.nortaza.caizhantong.ui.activity.trends.item.local.js7ws.JiangSu7WeiShuEntity
import com.nortaza.caizhantong.ui.activity.trends.item.local.shttcx4.ShangHaiTianTianCaiXuan4Entity
import com.nortaza.caizhantong.ui.activity.trends.item.local.zj20x5.ZheJiang20Xuan5Entity
import com.nortaza.caizhantong.ui.fragment.trends.TrendBaseEntity

/**
 * Holders are generic ContainerViewHolder instances, so RecyclerView recycles any row into any
 * position and the per-type choice happens only at bind time.
 */
class TrendListAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The backing list is created on first access of value, whether that comes from getItemCount,
     * onBindViewHolder or setData. The same ArrayList instance then stays in place for the
     * adapter's lifetime, and setData refills it rather than swapping it.
     */
    val items: Lazy<ArrayList<TrendBaseEntity>> =
        lazy { ArrayList<TrendBaseEntity>() }

    /**
     * viewType is ignored because getItemViewType is not overridden, so every row inflates the
     * same dashboard layout. Passing false for attachToRoot lets RecyclerView attach the view
     * itself while parent still supplies the layout params.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView: View = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_view_trends_dash_board_item, parent, false)
        return ContainerViewHolder(itemView)
    }

    /**
     * Dispatches on the entity's runtime class. Each matching branch clears the holder's
     * container, builds a fresh item view from the row's context, binds the entity and adds the
     * view as the container's only child.
     */
    override fun onBindViewHolder(_viewHolder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder returns a ContainerViewHolder for every view
        // type.
        val viewHolder = _viewHolder as ContainerViewHolder
        val overView = viewHolder.itemView
        // The container is the part of the inflated layout that receives the per-type child view.
        // The outer itemView is used only for its context.
        val container: ViewGroup = viewHolder.container
        // position comes from RecyclerView and lies in 0 until getItemCount(). For example, after
        // setData with three entities, positions 0, 1 and 2 map straight to list indices 0, 1 and
        // 2.
        val entity: TrendBaseEntity = this.items.value[position]
        // Declared once without an initializer. Kotlin allows this val because each branch assigns
        // it exactly once before returning.
        val context: Context
        // The checks run top to bottom and the first matching is-check wins. If one entity class
        // ever extends another, whichever check appears earlier takes the entity, so reordering
        // these blocks can change which view a row gets.
        if (entity is DaLeTouEntity) {
            // The holder may be a recycled row that still holds the view from its previous entity.
            // Clearing the container first keeps two item views from stacking in one row.
            container.removeAllViews()
            context = overView.context
            val view = DaLeTouView(context)
            // Every branch in this adapter passes the same arguments: false, the smart-cast
            // entity, false, false, and the context. Only the view class and the entity type
            // differ between branches.
            view.bind(false, entity, false, false, context)
            container.addView(view)
            // Returning here skips the remaining type checks once a view has been attached.
            return
        }
        if (entity is QiXingCaiEntity) {
            container.removeAllViews()
            context = overView.context
            val view = QiXingCaiView(context)
            view.bind(false, entity, false, false, context)
            container.addView(view)
            return
        }
        if (entity is PaiLieSanEntity) {
            container.removeAllViews()
            context = overView.context
            val view = PaiLieSanView(context)
            view.bind(false, entity, false, false, context)
            container.addView(view)
            return
        }
        if (entity is PaiLieWuEntity) {
            container.removeAllViews()
            context = overView.context
            val view = PaiLieWuView(context)
            view.bind(false, entity, false, false, context)
            container.addView(view)
            return
        }
        if (entity is ShuangSeQiuEntity) {
            container.removeAllViews()
            context = overView.context
            val view = ShuangSeQiuView(context)
            view.bind(false, entity, false, false, context)
            container.addView(view)
            return
        }
        if (entity is QiLeCaiEntity) {
            container.removeAllViews()
            context = overView.context
            val view = QiLeCaiView(context)
            view.bind(false, entity, false, false, context)
            container.addView(view)
            return
        }
        if (entity is FuCai3DEntity) {
            container.removeAllViews()
            context = overView.context
            val view = FuCai3DView(context)
            view.bind(false, entity, false, false, context)
            container.addView(view)
            return
        }
        if (entity is KuaiLe8Entity) {
            container.removeAllViews()
            context = overView.context
            val view = KuaiLe8View(context)
            view.bind(false, entity, false, false, context)
            container.addView(view)
            return
        }
        // The types from here on come from the local package group. The types above come from the
        // base group, and both are matched by the same plain chain.
        if (entity is FuJian22Xuan5Entity) {
            container.removeAllViews()
            context = overView.context
            val view = FuJian22Xuan5View(context)
            view.bind(false, entity, false, false, context)
            container.addView(view)
            return
        }
        if (entity is FuJian36Xuan7Entity) {
            container.removeAllViews()
            context = overView.context
            val view = FuJian36Xuan7View(context)
            view.bind(false, entity, false, false, context)
            container.addView(view)
            return
        }
        if (entity is FuJian31Xuan7Entity) {
            container.removeAllViews()
            context = overView.context
            val view = FuJian31Xuan7View(context)
            view.bind(false, entity, false, false, context)
            container.addView(view)
            return
        }
        if (entity is HeiLongJiang6Jia1Entity) {
            container.removeAllViews()
            context = overView.context
            val view = HeiLongJiang6Jia1View(context)
            view.bind(false, entity, false, false, context)
            container.addView(view)
            return
        }
        if (entity is HaiNan4Jia1Entity) {
            container.removeAllViews()
            context = overView.context
            val view = HaiNan4Jia1View(context)
            view.bind(false, entity, false, false, context)
            container.addView(view)
            return
        }
        if (entity is JiangSu7WeiShuEntity) {
            container.removeAllViews()
            context = overView.context
            val view = JiangSu7WeiShuView(context)
            view.bind(false, entity, false, false, context)
            container.addView(view)
            return
        }
        if (entity is ZheJiang20Xuan5Entity) {
            container.removeAllViews()
            context = overView.context
            val view = ZheJiang20Xuan5View(context)
            view.bind(false, entity, false, false, context)
            container.addView(view)
            return
        }
        if (entity is DongFang6Jia1Entity) {
            container.removeAllViews()
            context = overView.context
            val view = DongFang6Jia1View(context)
            view.bind(false, entity, false, false, context)
            container.addView(view)
            return
        }
        // Each branch builds a new view instance even when the recycled holder already shows a
        // view of the same class, so no per-type view state survives a rebind.
        if (entity is GuangXiKuaiLeShuangCaiEntity) {
            container.removeAllViews()
            context = overView.context
            val view = GuangXiKuaiLeShuangCaiView(context)
            view.bind(false, entity, false, false, context)
            container.addView(view)
            return
        }
        if (entity is HeBei20Xuan5Entity) {
            container.removeAllViews()
            context = overView.context
            val view = HeBei20Xuan5View(context)
            view.bind(false, entity, false, false, context)
            container.addView(view)
            return
        }
        if (entity is HeBeiPaiLie5Entity) {
            container.removeAllViews()
            context = overView.context
            val view = HeBeiPaiLie5View(context)
            view.bind(false, entity, false, false, context)
            container.addView(view)
            return
        }
        if (entity is HeBeiPaiLie7Entity) {
            container.removeAllViews()
            context = overView.context
            val view = HeBeiPaiLie7View(context)
            view.bind(false, entity, false, false, context)
            container.addView(view)
            return
        }
        if (entity is HuaDong15Xuan5Entity) {
            container.removeAllViews()
            context = overView.context
            val view = HuaDong15Xuan5View(context)
            view.bind(false, entity, false, false, context)
            container.addView(view)
            return
        }
        if (entity is GuangDong36Xuan7Entity) {
            container.removeAllViews()
            context = overView.context
            val view = GuangDong36Xuan7View(context)
            view.bind(false, entity, false, false, context)
            container.addView(view)
            return
        }
        if (entity is GuangDongHaoCai1Entity) {
            container.removeAllViews()
            context = overView.context
            val view = GuangDongHaoCai1View(context)
            view.bind(false, entity, false, false, context)
            container.addView(view)
            return
        }
        if (entity is HeiLongJiang22Xuan5Entity) {
            container.removeAllViews()
            context = overView.context
            val view = HeiLongJiang22Xuan5View(context)
            view.bind(false, entity, false, false, context)
            container.addView(view)
            return
        }
        if (entity is HeiLongJiang36Xuan7Entity) {
            container.removeAllViews()
            context = overView.context
            val view = HeiLongJiang36Xuan7View(context)
            view.bind(false, entity, false, false, context)
            container.addView(view)
            return
        }
        // This group covers several entity types for the same region. Each one still needs its own
        // exact is-check, because the branches share no supertype test.
        if (entity is HeiLongJiangP62Entity) {
            container.removeAllViews()
            context = overView.context
            val view = HeiLongJiangP62View(context)
            view.bind(false, entity, false, false, context)
            container.addView(view)
            return
        }
        if (entity is HeNan22Xuan5Entity) {
            container.removeAllViews()
            context = overView.context
            val view = HeNan22Xuan5View(context)
            view.bind(false, entity, false, false, context)
            container.addView(view)
            return
        }
        // This is the final check. An entity matching none of the 28 branches leaves the container
        // untouched, so the row keeps whatever child views its holder had from an earlier bind.
        if (entity is ShangHaiTianTianCaiXuan4Entity) {
            container.removeAllViews()
            context = overView.context
            val view = ShangHaiTianTianCaiXuan4View(context)
            view.bind(false, entity, false, false, context)
            // There is no return after the last branch because control reaches the end of the
            // method anyway.
            container.addView(view)
        }
    }

    /**
     * Returns 0 until setData adds items. Reading value here can be the call that first creates
     * the list.
     */
    override fun getItemCount() = items.value.size

    /**
     * Replaces the adapter's contents with the entity references from list, keeping their order.
     * An empty list leaves the adapter with zero rows. Later changes to the caller's list do not
     * reach the adapter, because the elements are copied into the adapter's own ArrayList.
     */
    fun setData(list: ArrayList<TrendBaseEntity>){
        // Clearing first keeps old and new entries from being appended together. If the caller
        // passes the adapter's own items.value, this clear empties that same list, and the
        // following addAll then adds nothing.
        items.value.clear()
        items.value.addAll(list)
        // A full data-set notification makes RecyclerView rebind every visible row without item
        // animations. It is needed because no per-position change information is computed here.
        notifyDataSetChanged()
    }

}
