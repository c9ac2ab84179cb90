/*
 * Shows a paged, pull-to-refresh list of market orders and lets the user open one only after an
 * identity-certification check. The presenter is asked for data, and its replies come back through
 * showData or onFail, keyed by a type string. The shared state is marketBeans plus PAGE: refresh
 * and the reEvent handler reset PAGE to 1, load-more increments it, and a failed load-more rolls
 * it back. Tapping an item's group button stores selectMarketBean and requests the user, and only
 * an accepted certification state opens the order detail. Incoming IM messages flag matching rows
 * red, and EventBus events or reshowing the fragment trigger a reload.
 */
package online.melvelor.worker.ui.fragment

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import com.hjq.toast.ToastUtils
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.zhy.autolayout.AutoRelativeLayout

import io.rong.imkit.RongContext
import io.rong.imkit.RongIM
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message

import java.io.Serializable
import java.util.Locale

import online.melvelor.worker.R
import online.melvelor.worker.base.BaseApplication
import online.melvelor.worker.base.BaseEntity
import online.melvelor.worker.bean.ImGroupBean
import online.melvelor.worker.bean.MarketBean
import online.melvelor.worker.bean.UserInfoBean
import online.melvelor.worker.bean.UserLockout
import online.melvelor.worker.eventbus.BindEventBus
import online.melvelor.worker.eventbus.ImFinishEventBus
import online.melvelor.worker.eventbus.reEvent
import online.melvelor.worker.mvp.BaseMvpFragment
import online.melvelor.worker.presenter.market.OrderMarketFragmentPresenter
import online.melvelor.worker.ui.activity.balance.PersonCardActivity
import online.melvelor.worker.ui.activity.order.RongOrderDetailActivity
import online.melvelor.worker.ui.adapter.MarketAdapter
import online.melvelor.worker.ui.contract.market.OrderMarketFragmentContract
import online.melvelor.worker.utils.PhoneUtils
import online.melvelor.worker.utils.dbutils.UserDao
import online.melvelor.worker.view.MessageDialog

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@BindEventBus
class MarketFragment : BaseMvpFragment<OrderMarketFragmentPresenter, OrderMarketFragmentContract.IOrderMarketFragmentView>(), OrderMarketFragmentContract.IOrderMarketFragmentView, View.OnClickListener {
    /**
     * The adapter holds this same list object, so it is only changed in place with clear and
     * addAll, and every change must be followed by an adapter notify call.
     */
    internal var marketBeans: MutableList<MarketBean.DataBean> = ArrayList()
    private var adapter: MarketAdapter? = null
    private var presenter: OrderMarketFragmentPresenter? = null
    /**
     * Page number sent with each marketList request.
     */
    private var PAGE = 1
    /**
     * Sent as the second argument of every marketList request; nothing in this class changes it
     * from 0.
     */
    var isQueryAll = 0
    /**
     * Set by the group-button click and read later with !! by the "getUser" branch of showData and
     * by startGroupChat, so those paths rely on a prior click.
     */
    var selectMarketBean: MarketBean.DataBean? = null
    private var messageDialog: MessageDialog? = null
    private var messageDialogLockOut: MessageDialog? = null
    private var messageFailDialog: MessageDialog? = null
    /**
     * Filled from an "isLockout" reply and read only when initMessageLockOut builds its text.
     */
    var userLockoutBeen: UserLockout? = null
    var imGroupBean: ImGroupBean? = null
    /**
     * Order matters: the presenter is fetched before initView wires listeners that call it, and
     * initMessage builds the dialog that setCertifyState later shows.
     */
    override fun init() {
        presenter = getPresenter()
        presenter?.init()
        val title = view!!.findViewById<TextView>(R.id.tv_title)
        title.text = "抢单·市场"
        initView()
        initData()
        initMessage()
    }
    private fun initView() {
        view!!.findViewById<RecyclerView>(R.id.recyclerview_market).layoutManager = LinearLayoutManager(activity)
        adapter = MarketAdapter(activity, marketBeans)
        view!!.findViewById<RecyclerView>(R.id.recyclerview_market).adapter = adapter
        view!!.findViewById<SmartRefreshLayout>(R.id.swipe_refresh_layout).setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(refreshlayout: RefreshLayout) {
                PAGE = 1
                // The count is taken before clearing so notifyItemRangeRemoved covers exactly the
                // rows that were on screen; initData then requests page 1.
                val size = marketBeans.size
                marketBeans.clear()
                if (adapter != null) {
                    adapter!!.notifyItemRangeRemoved(0, size)
                }
                initData()
            }
        })
        view!!.findViewById<SmartRefreshLayout>(R.id.swipe_refresh_layout).setOnLoadmoreListener(object : OnLoadmoreListener {
            override fun onLoadmore(refreshlayout: RefreshLayout) {
                // The page advances before the request; if that request fails, onFail steps it
                // back so the same page is asked for again.
                PAGE = PAGE + 1
                initData()
            }
        })
        if (adapter != null) {
            adapter!!.setCreateGroupClickListener(object : MarketAdapter.CreateGroupClickListener {
                override fun click(marketBean: MarketBean.DataBean ?, position: Int) {
                    // The red flag is cleared and the row redrawn, and the bean is stored before
                    // getUser so the later "getUser" reply can open it.
                    marketBean?.showRed = false
                    activity?.runOnUiThread {
                        if (adapter != null) {
                            adapter!!.notifyItemChanged(position)
                        }
                    }
                    selectMarketBean = marketBean
                    if (presenter != null) {
                        presenter?.getUser(mActivity)
                    }
                }
            })
        }
        // For each received message whose target id splits into more than two underscore parts,
        // every row whose number equals the first part gets showRed set, and the last matching
        // position is redrawn on the UI thread.
        RongIM.setOnReceiveMessageListener(object : RongIMClient.OnReceiveMessageListener {
            override fun onReceived(message: Message, i: Int): Boolean {
                if (!TextUtils.isEmpty(message.getTargetId())) {
                    // the first part of the target id is the order number
                    val targetId = message.getTargetId()
                    // Trailing empty parts are dropped, so "A1_x_y" gives three parts and flags
                    // rows numbered "A1", while "A1_x_" gives only two and is ignored.
                    val targetIds = targetId.split("_".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                    if (targetIds.size > 2) {
                        // Stays -1 when no row matches.
                        var selectPosition = -1
                        var i = 0
                        val length = marketBeans.size
                        while (i < length) {
                            if (TextUtils.equals(targetIds[0], marketBeans[i].number)) {
                                selectPosition = i
                                marketBeans[i].showRed = true
                            }
                            i++
                        }
                        activity?.runOnUiThread {
                            if (adapter != null) {
                                adapter!!.notifyItemChanged(selectPosition)
                            }
                        }
                    }
                }
                return false
            }
        })
    }

    private fun initUserLock() {
        // The reply arrives in showData with type "isLockout".
        presenter?.isLockout(activity, UserDao.getLastUser().userId)
    }

    private fun initData() {
        // Each request carries isQueryAll, a fixed 0, the current PAGE and the latitude and
        // longitude held by BaseApplication; the reply arrives in showData as "marketList".
        presenter?.marketList(activity, isQueryAll, 0, PAGE, BaseApplication.newInstance.currentLatitude, BaseApplication.newInstance.currentLongitude)
    }

    override fun CreatePresenter(): OrderMarketFragmentPresenter = OrderMarketFragmentPresenter()

    override fun getLayoutResId(): Int = R.layout.fragment_order_market

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getMessage(event: reEvent) {
        // Index 2 reloads from page 1, but only after the first load (isFirst).
        if (event.index == 2 && !isFirst) {
            PAGE = 1
            initData()
        }
    }

    override fun onClick(v: View?) {

    }

    override fun showData(data: Any?, type: String ?) {
        // Both spinners are stopped before the null check, so a refresh or load-more ends even
        // when no data comes back.
        view!!.findViewById<SmartRefreshLayout>(R.id.swipe_refresh_layout).finishRefresh()
        view!!.findViewById<SmartRefreshLayout>(R.id.swipe_refresh_layout).finishLoadmore()
        if (data == null) {
            return
        }
        if (TextUtils.equals("marketList", type)) {
            // This local list shadows the field. A page 1 response replaces the shown rows; later
            // pages are appended to them.
            val marketBeans = data as ArrayList<MarketBean.DataBean>
            // On page 1 the shown rows are replaced; on a later page, for example page 3, the rows
            // are appended after pages 1 and 2.
            if (marketBeans.size > 0) {
                view!!.findViewById<RecyclerView>(R.id.recyclerview_market).visibility = View.VISIBLE
                view!!.findViewById<AutoRelativeLayout>(R.id.empty).visibility = View.GONE
                if (PAGE == 1) {
                    this.marketBeans.clear()
                }
                this.marketBeans.addAll(marketBeans)
            } else if (marketBeans.size == 0) {
                // An empty later page only shows an end-of-list toast and keeps the current rows;
                // an empty first page swaps the list for the empty view.
                if (PAGE != 1) {
                    ToastUtils.show("到底了")
                } else {
                    view!!.findViewById<RecyclerView>(R.id.recyclerview_market).visibility = View.GONE
                    view!!.findViewById<AutoRelativeLayout>(R.id.empty).visibility = View.VISIBLE
                }
            }
            if (adapter != null) {
                adapter!!.notifyDataSetChanged()
            }
        } else if (TextUtils.equals("createGroup", type)) {
            imGroupBean = data as ImGroupBean
            // A "createGroup" reply opens the group chat for the returned group id and name.
            startGroupChat(mActivity, imGroupBean!!.groupId, imGroupBean!!.groupName)
        } else if (TextUtils.equals("isLockout", type)) {
            userLockoutBeen = data as UserLockout
        } else if (TextUtils.equals("getUser", type)) {
            //cerState-1: 未认证，0: 认证审核中，1：审核已通过，2：审核未通过
            val entity = data as BaseEntity<UserInfoBean>
            val userInfo = entity.data
            val currState = userInfo.currState
            // The detail screen gets selectMarketBean both as a Serializable extra and through its
            // id.
            if (setCertifyState(currState, userInfo.dealNote)) {
                startActivity(Intent(mActivity, RongOrderDetailActivity::class.java).putExtra("selectMarketBean", selectMarketBean as Serializable).putExtra("id", selectMarketBean!!.id))
            }
        }
    }

    /**
     * Returns true for state 1 and for any value outside -1 to 2. State -1 shows the certification
     * dialog built in initMessage, 0 only toasts, and 2 rebuilds the failure dialog with dealNote
     * before showing it. Each dialog is shown only if it is not already showing.
     */
    fun setCertifyState(certifyState: Int, dealNote: String): Boolean {
        if (certifyState == -1) {
            if (messageDialog != null) {
                if (!messageDialog!!.isShowing) {
                    messageDialog!!.show()
                }
            }
            return false
        } else if (certifyState == 0) {
            ToastUtils.show("身份认证审核中")
            return false
        } else if (certifyState == 1) {
            return true
        } else if (certifyState == 2) {
            initFailMessage(dealNote)
            if (messageFailDialog != null) {
                if (!messageFailDialog!!.isShowing) {
                    messageFailDialog!!.show()
                }
            }
            return false
        }
        return true
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Hiding empties the list. Showing again calls autoRefresh, which runs the refresh
        // listener, so PAGE goes back to 1 and the list reloads.
        if (hidden) {
            marketBeans.clear()
            if (adapter != null) {
                if (adapter != null) {
                    adapter?.notifyDataSetChanged()
                }
            }
        } else {
            if (view!!.findViewById<SmartRefreshLayout>(R.id.swipe_refresh_layout) != null) {
                view!!.findViewById<SmartRefreshLayout>(R.id.swipe_refresh_layout).autoRefresh()
            }
        }
    }

    private fun initMessage() {
        // Built once from init; "yes" opens PersonCardActivity.
        messageDialog = MessageDialog(mActivity, "用户尚未实名认证，是否前往认证", "是", "否")
        messageDialog!!.setYesOnclickListener(object : MessageDialog.onYesOnclickListener {
            override fun onYesClick() {
                messageDialog!!.dismiss()
                startActivity(Intent(mActivity, PersonCardActivity::class.java))
            }
        })
        messageDialog!!.setNoOnclickListener(object : MessageDialog.onNoOnclickListener {
            override fun onNoClick() {
                messageDialog!!.dismiss()
            }
        })
    }

    private fun initMessageLockOut() {
        // The text is read from userLockoutBeen when this runs, so an "isLockout" reply is needed
        // first; a null bean puts "null" into the text through string concatenation.
        messageDialogLockOut = MessageDialog(mActivity, "您的账户已被锁定，不能接单\n" + "锁定原因：" + userLockoutBeen?.lockedRemark + "\n" + "解锁时间" + userLockoutBeen?.unlockedTimeFormat, "联系客服", "确定")
        messageDialogLockOut!!.setYesOnclickListener(object : MessageDialog.onYesOnclickListener {
            override fun onYesClick() {
                messageDialogLockOut!!.dismiss()
                // "Yes" dismisses the dialog and dials the support line through PhoneUtils.
                PhoneUtils().callPhone(mActivity, "400-000-0000", "示例客服")
            }
        })
        messageDialogLockOut!!.setNoOnclickListener(object : MessageDialog.onNoOnclickListener {
            override fun onNoClick() {
                messageDialogLockOut!!.dismiss()
            }
        })
    }

    private fun initFailMessage(failMessage: String ?) {
        // A new dialog is created on every call, replacing the previous one, so each failure shows
        // its own note.
        messageFailDialog = MessageDialog(mActivity, failMessage, "是", "否")
        messageFailDialog!!.setYesOnclickListener(object : MessageDialog.onYesOnclickListener {
            override fun onYesClick() {
                messageFailDialog!!.dismiss()
                startActivity(Intent(mActivity, PersonCardActivity::class.java))
            }
        })
        messageFailDialog!!.setNoOnclickListener(object : MessageDialog.onNoOnclickListener {
            override fun onNoClick() {
                messageFailDialog!!.dismiss()
            }
        })
    }


    override fun onFail(data: Any ?, msg: String ?) {
        // PAGE is rolled back only for a failed "marketList" during a load-more past page 1. For
        // example, a failed load of page 3 resets PAGE to 2, so the next load-more asks for page 3
        // again.
        if (TextUtils.equals("marketList", msg) && view!!.findViewById<SmartRefreshLayout>(R.id.swipe_refresh_layout).isLoading && PAGE > 1) PAGE--
        view!!.findViewById<SmartRefreshLayout>(R.id.swipe_refresh_layout).finishRefresh()
        view!!.findViewById<SmartRefreshLayout>(R.id.swipe_refresh_layout).finishLoadmore()
        if (TextUtils.equals(msg, "")) {
        }
    }

    fun startGroupChat(context: Context ?, targetGroupId: String, title: String) {
        // A null context or empty group id throws IllegalArgumentException, and an uninitialised
        // RongContext throws ExceptionInInitializerError, before anything is started.
        if (context == null || TextUtils.isEmpty(targetGroupId)) {
            throw IllegalArgumentException()
        }
        if (RongContext.getInstance() == null) {
            throw ExceptionInInitializerError("RongCloud SDK not init")
        }
        val uri = Uri.parse("rong://" + context.applicationInfo.packageName).buildUpon()
                .appendPath("conversation")
                .appendPath(Conversation.ConversationType.GROUP.getName().toLowerCase(Locale.US))
                .appendQueryParameter("targetId", targetGroupId)
                .appendQueryParameter("orderType", "1")
                .appendQueryParameter("title", title)
                .build()
        // Order id and chat user id come from selectMarketBean, so this needs a prior group-button
        // click.
        context.startActivity(Intent(Intent.ACTION_VIEW, uri).putExtra("orderId", selectMarketBean!!.id.toString()).putExtra("chatUserId",selectMarketBean!!.userId))
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getMessage(imFinishEventBus: ImFinishEventBus) {
        // An ImFinishEventBus event reloads the list through the same refresh path that resets
        // PAGE to 1.
        if (view!!.findViewById<SmartRefreshLayout>(R.id.swipe_refresh_layout) != null) {
            view!!.findViewById<SmartRefreshLayout>(R.id.swipe_refresh_layout).autoRefresh()
        }
    }
}
