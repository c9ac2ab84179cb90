/*
 * Builds the text for one order node from an OrderDetailBean. The operation type chooses the fee
 * lines: 1001 gives the inspection fee, 4001 gives the device, labour and total lines, and 4009
 * gives the deposit. Each fee line gets a payment-state suffix. Amounts go through StrUtil with a
 * divisor of 100. Cancel, reject and delay reasons are then added on new lines. The result is ""
 * when nothing applies.
 */
package online.melvelor.worker.utils;

import android.text.TextUtils;

import online.melvelor.worker.bean.OrderDetailBean;

/**
 * 返回节点文字
 */
public class MaintenanceOrderDetailUtils {

    public static String getNodeContent(OrderDetailBean orderDetailBeans, int size) {//订单节点内容
        String content = "";
        // The presence check is on getTravelExpense, but the amount shown comes from
        // getWorkflowTravelExpense.
        if (orderDetailBeans.getOperationType() == 1001) {
            if (orderDetailBeans.getTravelExpense() != null) {
                String text = "";
                // States 0 to 3 map to a bracketed label. A null state or any other value leaves
                // no suffix.
                if (orderDetailBeans.getTravelExpenseState() != null) {
                    if (orderDetailBeans.getTravelExpenseState() == 0) {
                        text = "(" + "未支付" + ")";
                    } else if (orderDetailBeans.getTravelExpenseState() == 1) {
                        text = "(" + "已支付" + ")";
                    } else if (orderDetailBeans.getTravelExpenseState() == 2) {
                        text = "(" + "已付款" + ")";
                    } else if (orderDetailBeans.getTravelExpenseState() == 3) {
                        text = "(" + "已退款" + ")";
                    }
                }
                content = "检测费: " + " ￥ " + StrUtil.intDivision(orderDetailBeans.getWorkflowTravelExpense(), 100) + "元" + text;

            }
        } else if (orderDetailBeans.getOperationType() == 4001) {
            String contentTravelExpense = "";
            // The device-fee line is built only for a non-null fee above zero.
            if (orderDetailBeans.getDeviceFee() != null && orderDetailBeans.getDeviceFee() > 0) {
                String text = "";
                if (orderDetailBeans.getDeviceFeeState() != null) {
                    if (orderDetailBeans.getDeviceFeeState() == 0) {
                        text = "(" + "未支付" + ")";
                    } else if (orderDetailBeans.getDeviceFeeState() == 1) {
                        text = "(" + "已支付" + ")";
                    } else if (orderDetailBeans.getDeviceFeeState() == 2) {
                        text = "(" + "已付款" + ")";
                    } else if (orderDetailBeans.getDeviceFeeState() == 3) {
                        text = "(" + "已退款" + ")";
                    }
                }
                contentTravelExpense = "设备费: " + " ￥ " + StrUtil.LongDivision(orderDetailBeans.getDeviceFee(), 100) + "元" + text;
            }

            // When getRepairFee is null, the else branch below clears the device-fee line built
            // above.
            if (orderDetailBeans.getRepairFee() != null) {
                if (orderDetailBeans.getRepairFee() > 0) {
                    String text = "";
                    if (orderDetailBeans.getRepairFeeState() != null) {
                        if (orderDetailBeans.getRepairFeeState() == 0) {
                            text = "(" + "未支付" + ")";
                        } else if (orderDetailBeans.getRepairFeeState() == 1) {
                            text = "(" + "已支付" + ")";
                        } else if (orderDetailBeans.getRepairFeeState() == 2) {
                            text = "(" + "已付款" + ")";
                        } else if (orderDetailBeans.getRepairFeeState() == 3) {
                            text = "(" + "已退款" + ")";
                        }
                    }
                    // Joins the labour line under the device line with a newline, or uses it alone
                    // when no device line exists.
                    if (TextUtils.isEmpty(contentTravelExpense)) {
                        contentTravelExpense = "人工费: " + " ￥ " + StrUtil.LongDivision(orderDetailBeans.getRepairFee(), 100) + "元" + text;
                    } else {
                        contentTravelExpense = contentTravelExpense + "\n" + "人工费: " + " ￥ " + StrUtil.LongDivision(orderDetailBeans.getRepairFee(), 100) + "元" + text;
                    }
                }
            } else {
                contentTravelExpense = "";
            }


            // A null getDeviceFee or getRepairFee counts as zero in the sum. Only a sum above zero
            // adds the total line.
            long totalFee = (orderDetailBeans.getDeviceFee() == null ? 0L : orderDetailBeans.getDeviceFee())
                    + (orderDetailBeans.getRepairFee() == null ? 0L : orderDetailBeans.getRepairFee());
            if (totalFee > 0) {
                // Example: a device fee of 3000 and a repair fee of 2000 give three lines, for
                // device, labour and a total of 5000, each amount passed to LongDivision with 100.
                if (TextUtils.isEmpty(contentTravelExpense)) {
                    content = "维修费总计: " + " ￥ " + StrUtil.LongDivision(totalFee, 100) + "元";
                } else {
                    content = contentTravelExpense + "\n" + "维修费总计: " + " ￥ " + StrUtil.LongDivision(totalFee, 100) + "元";
                }
            }
        } else if (orderDetailBeans.getOperationType() == 4009) {
            // A non-null deposit, including 0, produces the deposit line.
            if (orderDetailBeans.getDeposit() != null) {
                String text = "";
                if (orderDetailBeans.getDepositState() != null) {
                    if (orderDetailBeans.getDepositState() == 0) {
                        text = "(" + "未支付" + ")";
                    } else if (orderDetailBeans.getDepositState() == 1) {
                        text = "(" + "已支付" + ")";
                    } else if (orderDetailBeans.getDepositState() == 2) {
                        text = "(" + "已付款" + ")";
                    } else if (orderDetailBeans.getDepositState() == 3) {
                        text = "(" + "已退款" + ")";
                    }
                }
                content = "保证金: " + " ￥ " + StrUtil.intDivision(orderDetailBeans.getDeposit(), 100) + "元" + text;
            }
        }

        // A cancel reason is added only for types 9002 and 9003 with a non-empty remark. Otherwise
        // type 1001 with reserve state 4 adds the reject remark, even when that remark is empty.
        if (!TextUtils.isEmpty(orderDetailBeans.getCancelRemark()) && (orderDetailBeans.getOperationType() == 9002 || orderDetailBeans.getOperationType() == 9003)) {
            // trim makes content that is only whitespace count as empty, so no leading newline is
            // added.
            if (TextUtils.isEmpty(content.trim())) {
                content = "取消原因: " + orderDetailBeans.getCancelRemark();
            } else {
                content = content + "\n" + "取消原因: " + orderDetailBeans.getCancelRemark();
            }
        } else if (orderDetailBeans.getOperationType() == 1001 && orderDetailBeans.getReserveState() == 4) {
            if (TextUtils.isEmpty(content.trim())) {
                content = "拒绝理由: " + orderDetailBeans.getRejectRemark();
            } else {
                content = content + "\n" + "拒绝理由: " + orderDetailBeans.getRejectRemark();
            }
        }

        // The delay reason replaces empty content only for type 4006. For any other type it is
        // appended after a newline, so with empty content the result starts with "\n".
        if (!TextUtils.isEmpty(orderDetailBeans.getDelayRemark())) {
            if (TextUtils.isEmpty(content.trim()) && orderDetailBeans.getOperationType() == 4006) {
                content = "延迟理由: " + orderDetailBeans.getDelayRemark();
            } else {
                content = content + "\n" + "延迟理由: " + orderDetailBeans.getDelayRemark();
            }
        }

        return content;
    }
}
