/*
 * Builds the text for one work-order node from an OrderDetailBean, choosing the fields by
 * operation type. Type 1001 shows the detection fee, type 4001 the device and labour fees plus
 * their total, and type 4007 the deposit. Each amount is divided by 100 through StrUtil and shown
 * with 元, and may carry a payment-state suffix. Cancel, reject and delay reasons are then added on
 * new lines. Lines are joined with a newline, so every line but the first is appended to what is
 * already built.
 */
package online.melvelor.worker.utils;

import android.text.TextUtils;

import online.melvelor.worker.bean.OrderDetailBean;

/**
 * 根据工单节点获取内容
 */
public class OrderDetailUtils {

    /**
     * Starts from empty text and returns it unchanged when no fee branch or remark applies, so the
     * result is never null.
     */
    public static String getNodeContent(OrderDetailBean orderDetailBean, int adapterPosition) {
        String nodeContent = "";
        //检测费节点
        if (orderDetailBean.getOperationType() == 1001) {
            // Only a positive amount produces text: 2500 with state 1 gives 检测费:  ￥ followed by
            // StrUtil.intDivision(2500, 100), then 元(已支付).
            if (orderDetailBean.getWorkflowTravelExpense() != null) {
                String state = "";
                // States 0 to 3 map to unpaid, paid, received and refunded, and a null or any
                // other state adds no suffix.
                if (orderDetailBean.getTravelExpenseState() !=null){
                    if (orderDetailBean.getTravelExpenseState() == 0){
                        state = "(未支付)";
                    }else if (orderDetailBean.getTravelExpenseState() == 1){
                        state = "(已支付)";
                    }else if (orderDetailBean.getTravelExpenseState() == 2){
                        state = "(已到账)";
                    }else if (orderDetailBean.getTravelExpenseState() == 3){
                        state = "(已退款)";
                    }
                }
                if (orderDetailBean.getWorkflowTravelExpense() == 0){
                    state = "";
                }
                if (orderDetailBean.getWorkflowTravelExpense() > 0){
                    nodeContent = "检测费:  ￥ " +  StrUtil.intDivision(orderDetailBean.getWorkflowTravelExpense(), 100)+"元"+state;
                }
            }
        } else if (orderDetailBean.getOperationType() == 4001) { //维修费
            //设备费
            String deviceCost = "";
            if (orderDetailBean.getDeviceFee() != null) {
                if (orderDetailBean.getDeviceFee() > 0) {
                    String state = "";
                    if (orderDetailBean.getDeviceFeeState() !=null){
                        if (orderDetailBean.getDeviceFeeState() == 0){
                            state = "(未支付)";
                        }else if (orderDetailBean.getDeviceFeeState() == 1){
                            state = "(已支付)";
                        }else if (orderDetailBean.getDeviceFeeState() == 2){
                            state = "(已到账)";
                        }else if (orderDetailBean.getDeviceFeeState() == 3){
                            state = "(已退款)";
                        }
                    }
                    if (orderDetailBean.getDeviceFee() == 0){
                        state = "";
                    }
                    deviceCost = "设备费:  ￥ " + StrUtil.LongDivision(orderDetailBean.getDeviceFee(), 100) + "元"+state;
                }
            }
            //人工费
            String workCost = deviceCost;
            if (orderDetailBean.getRepairFee() != null) {
                if (orderDetailBean.getRepairFee() > 0) {
                    String state = "";
                    if (orderDetailBean.getRepairFeeState() !=null){
                        if (orderDetailBean.getRepairFeeState() == 0){
                            state = "(未支付)";
                        }else if (orderDetailBean.getRepairFeeState() == 1){
                            state = "(已支付)";
                        }else if (orderDetailBean.getRepairFeeState() == 2){
                            state = "(已到账)";
                        }else if (orderDetailBean.getRepairFeeState() == 3){
                            state = "(已退款)";
                        }
                    }
                    if (orderDetailBean.getRepairFee() == 0){
                        state = "";
                    }
                    // The labour line is joined to the device line with a newline only when a
                    // device line exists.
                    if (TextUtils.isEmpty(deviceCost)) {
                        workCost = "人工费:  ￥ " + StrUtil.LongDivision(orderDetailBean.getRepairFee(), 100) +"元"+ state;
                    } else {
                        workCost = deviceCost + "\n" + "人工费:  ￥ " + StrUtil.LongDivision(orderDetailBean.getRepairFee(), 100)+"元"+ state;
                    }
                }
            }
            // A null device fee or repair fee counts as zero in the total.
            if ((orderDetailBean.getDeviceFee() == null ? 0 : orderDetailBean.getDeviceFee()) + (orderDetailBean.getRepairFee() == null ? 0 : orderDetailBean.getRepairFee()) > 0) {
                // With device 5000 and repair null the sum is 5000, so the output is the device
                // line, a newline, then 维修费总计 with StrUtil.LongDivision(5000, 100) and 元.
                if (TextUtils.isEmpty(workCost)) {
                    nodeContent = "维修费总计:  ￥ " + StrUtil.LongDivision((orderDetailBean.getDeviceFee() == null ? 0 : orderDetailBean.getDeviceFee()) + (orderDetailBean.getRepairFee() == null ? 0 : orderDetailBean.getRepairFee()), 100)+"元";
                } else {
                    nodeContent = workCost + "\n" + "维修费总计:  ￥ " + StrUtil.LongDivision((orderDetailBean.getDeviceFee() == null ? 0 : orderDetailBean.getDeviceFee()) + (orderDetailBean.getRepairFee() == null ? 0 : orderDetailBean.getRepairFee()), 100)+"元";
                }
            }
        }else if (orderDetailBean.getOperationType() == 4007) { //保证金
            //保证金
            String deposit = "";
            // Unlike the detection fee, any non-null deposit produces a line, including zero,
            // which then shows with no state suffix.
            if (orderDetailBean.getDeposit() != null) {
                String state = "";
                if (orderDetailBean.getDepositState() !=null){
                    if (orderDetailBean.getDepositState() == 0){
                        state = "(未支付)";
                    }else if (orderDetailBean.getDepositState() == 1){
                        state = "(已支付)";
                    }else if (orderDetailBean.getDepositState() == 2){
                        state = "(已到账)";
                    }else if (orderDetailBean.getDepositState() == 3){
                        state = "(已退款)";
                    }
                }
                if (orderDetailBean.getDeposit() == 0){
                    state = "";
                }
                deposit = "保证金:  ￥ " + StrUtil.intDivision(orderDetailBean.getDeposit(), 100)+"元"+state;
                nodeContent = deposit;
            }
        }
        //取消备注
        if (!TextUtils.isEmpty(orderDetailBean.getCancelRemark()) && (orderDetailBean.getOperationType() == 9002 || orderDetailBean.getOperationType() == 9003)) {
            // Using trim() makes whitespace-only content count as empty, so the reason starts the
            // text rather than following it.
            if (TextUtils.isEmpty(nodeContent.trim())) {
                nodeContent = "取消原因: " + orderDetailBean.getCancelRemark();
            } else {
                nodeContent = nodeContent + "\n" + "取消原因: " + orderDetailBean.getCancelRemark();
            }
        }
        else if (orderDetailBean.getOperationType() == 1001 && orderDetailBean.getReserveState() == 4) {
            // Only the reserve state is checked here, not whether the reject remark itself is
            // empty.
            if (TextUtils.isEmpty(nodeContent.trim())) {
                nodeContent = "拒绝理由: " + orderDetailBean.getRejectRemark();
            } else {
                nodeContent = nodeContent + "\n" + "拒绝理由: " + orderDetailBean.getRejectRemark();
            }
        }
        //延迟备注
        if (!TextUtils.isEmpty(orderDetailBean.getDelayRemark())) {
            // The delay reason starts the text only for type 4006 with empty content. For any
            // other type it is appended after a newline, even when the content so far is empty.
            if (TextUtils.isEmpty(nodeContent.trim()) && orderDetailBean.getOperationType() == 4006) {
                nodeContent = "延迟理由: " + orderDetailBean.getDelayRemark();
            } else {
                nodeContent = nodeContent + "\n" + "延迟理由: " + orderDetailBean.getDelayRemark();
            }
        }
        return nodeContent;
    }

}
