// Stand-in for the app's backend server (not available here): repair orders (lists, detail, the actions that move their state), their reports and fees, the reward market and order chat groups.
package backend;

import static backend.BackendServer.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * An order's state is its operationType (1001 waiting for the worker ... 9002+ finished, 9003
 * cancelled); the user's role on it (bits 1 taker, 2 inspector, 4 repairer, 8 inspection helper,
 * 16 repair helper) follows from orderTakerId and the inspectors/repairors teams. Nodes are kept
 * oldest first and served newest first, so node[0] is the current state.
 */
class Orders {
    final BackendServer s;

    Orders(BackendServer s) {
        this.s = s;
        JsonObject defaults = s.state.getAsJsonObject("orderDefaults");
        for (JsonObject o : orders()) {
            defaults.entrySet().forEach(d -> { if (!o.has(d.getKey())) o.add(d.getKey(), d.getValue().deepCopy()); });
            if (arr(o, "nodes").size() == 0) arr(o, "nodes").add(o("id", s.next(), "operationType", op(o), "stateNote", opName(op(o)),
                    "note", "", "createTime", lng(o, "createTime")));
            o.addProperty("stateNote", opName(op(o)));
        }
        lists();
        detail();
        actions();
        reports();
        market();
    }

    List<JsonObject> orders() {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : s.state.getAsJsonArray("orders")) out.add(e.getAsJsonObject());
        return out;
    }

    JsonObject order(Req r) {
        String id = r.s("orderId") != null ? r.s("orderId") : r.s("bodyId");
        JsonObject o = id == null ? null : find(s.state.getAsJsonArray("orders"), "id", id);
        if (o == null) throw new Refuse("订单不存在");
        return o;
    }

    static int op(JsonObject o) { return num(o, "operationType"); }

    String opName(int op) { return str(s.state.getAsJsonObject("opNames"), String.valueOf(op)); }

    static int role(JsonObject o, int me) {
        int role = num(o, "orderTakerId") == me ? 1 : 0;
        for (JsonElement e : arr(o, "inspectors")) if (num(e.getAsJsonObject(), "userId") == me) role |= num(e.getAsJsonObject(), "isMain") == 1 ? 2 : 8;
        for (JsonElement e : arr(o, "repairors")) if (num(e.getAsJsonObject(), "userId") == me) role |= num(e.getAsJsonObject(), "isMain") == 1 ? 4 : 16;
        return role;
    }

    static int helperOperation(JsonObject o, int me) {
        for (String list : new String[]{"inspectors", "repairors"})
            for (JsonElement e : arr(o, list)) {
                JsonObject w = e.getAsJsonObject();
                if (num(w, "userId") == me && num(w, "isMain") == 0 && num(w, "locateCount") == 1) return 1;
            }
        return 0;
    }

    static JsonObject mainOf(JsonObject o, String list) {
        for (JsonElement e : arr(o, list)) if (num(e.getAsJsonObject(), "isMain") == 1) return e.getAsJsonObject();
        return new JsonObject();
    }

    /** The list tab: "0" waiting for the worker to accept, "1" in progress, "2" finished, "3" cancelled. */
    static String tab(JsonObject o) {
        int op = op(o);
        return op == 9003 ? "3" : op > 9000 ? "2" : op == 1001 && num(o, "reserveState") == 2 ? "0" : "1";
    }

    List<JsonObject> mine(Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : orders()) if (role(o, r.myId()) != 0 && !arr(o, "trashedBy").contains(new JsonPrimitive(r.myId()))) out.add(o);
        return out;
    }

    JsonObject row(JsonObject o, int me) {
        JsonObject v = view(o);
        v.addProperty("orderId", num(o, "id"));
        v.addProperty("workerId", num(o, "orderTakerId"));
        v.addProperty("currentUserRole", role(o, me));
        return v;
    }

    JsonObject move(JsonObject o, int op, String note) {
        JsonObject n = o("id", s.next(), "operationType", op, "stateNote", opName(op), "note", note, "createTime", now());
        arr(o, "nodes").add(n);
        o.addProperty("operationType", op);
        o.addProperty("stateNote", opName(op));
        o.addProperty("operationTime", now());
        return n;
    }

    static JsonObject worker(int userId, int isMain) { return o("userId", userId, "isMain", isMain, "locateCount", 0); }

    private void lists() {
        s.on("repair/order/worker/list", r -> {
            String state = r.s("state");
            int orderState = r.i("orderState", 0);
            boolean company = "true".equals(r.s("isCompany"));
            List<JsonObject> mine = mine(r);
            Comparator<JsonObject> byTime = Comparator.comparingLong(o -> lng(o, "createTime"));
            mine.sort("true".equals(r.s("sortDesc")) ? byTime.reversed() : byTime); // newest first when asked, else oldest first
            JsonArray out = new JsonArray();
            for (JsonObject o : mine) {
                if ((state == null || state.equals(tab(o))) && (orderState <= 0 || orderState == op(o)) && (!company || bool(o, "isCompanyWorker")))
                    out.add(row(o, r.myId()));
            }
            return s.page(out, r);
        });
        s.on("repair/order/worker/pending/list", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject o : mine(r)) if (tab(o).equals("0")) out.add(row(o, r.myId()));
            return s.page(out, r);
        });
        s.on("repair/order/worker/listCount", r -> {
            int[] c = new int[4];
            for (JsonObject o : mine(r)) c[Integer.parseInt(tab(o))]++;
            return o("DB", c[0], "YB", c[1], "YWC", c[2], "YQX", c[3]);
        });
        s.on("repair/order/trash", r -> {
            JsonObject o = order(r);
            if (!arr(o, "trashedBy").contains(new JsonPrimitive(r.myId()))) arr(o, "trashedBy").add(r.myId());
            return null;
        });
    }

    private void detail() {
        s.on("repair/order/detail", r -> {
            JsonObject o = order(r);
            int me = r.myId();
            JsonArray nodes = arr(o, "nodes"), out = new JsonArray();
            for (int i = nodes.size() - 1; i >= 0; i--) {
                JsonObject n = nodes.get(i).getAsJsonObject().deepCopy();
                for (String k : new String[]{"reserveState", "evaluate", "demandCancelAlert", "deposit", "depositState", "travelExpense",
                        "travelExpenseState", "repairFee", "repairFeeState", "deviceFee", "deviceFeeState", "class"})
                    if (o.has(k) && !n.has(k)) n.add(k, o.get(k));
                n.addProperty("orderId", num(o, "id"));
                n.addProperty("userId", num(o, "demandUserId"));
                n.addProperty("currentUserRole", role(o, me));
                n.addProperty("canCancelOrder", op(o) < 9000 && op(o) != 1001 && (role(o, me) & 1) != 0);
                n.addProperty("helperOperation", helperOperation(o, me));
                n.addProperty("workerId", num(o, "orderTakerId"));
                n.addProperty("orderTakerId", num(o, "orderTakerId"));
                n.addProperty("testerId", num(mainOf(o, "inspectors"), "userId"));
                out.add(n);
            }
            return out;
        });
        s.on("repair/order/content", r -> {
            JsonObject o = order(r), v = view(o), taker = s.user(num(o, "orderTakerId"));
            v.addProperty("orderId", num(o, "id"));
            v.addProperty("companyWorker", bool(o, "isCompanyWorker"));
            v.addProperty("currentUserPhone", str(r.me, "phone"));
            if (taker != null) {
                v.addProperty("workerUserId", num(taker, "userId"));
                v.addProperty("workerName", str(taker, "nickname"));
                v.addProperty("workerPhone", str(taker, "phone"));
            }
            return v;
        });
        s.on("repair/order/worker/selectedWorkers", r -> {
            JsonObject o = order(r);
            return o("listInspectors", team(o, "inspectors"), "listRepairors", team(o, "repairors"));
        });
        s.on("repair/order/worker/selectableListOfWorkerCompany", r -> s.candidates(r, id -> false, false));
        s.on("repair/order/worker/corWorkerSelectableList", r -> {
            JsonObject o = order(r);
            return s.candidates(r, id -> find(arr(o, "inspectors"), "userId", id) != null || find(arr(o, "repairors"), "userId", id) != null, true);
        });
    }

    JsonArray team(JsonObject o, String list) {
        JsonArray out = new JsonArray();
        for (JsonElement e : arr(o, list)) {
            JsonObject w = e.getAsJsonObject(), v = s.person(num(w, "userId"));
            v.addProperty("workerUserId", num(w, "userId"));
            v.addProperty("isMain", num(w, "isMain"));
            v.addProperty("locateCount", num(w, "locateCount"));
            out.add(v);
        }
        return out;
    }

    private void actions() {
        s.on("reserve/worker/apply", r -> {
            JsonObject o = order(r);
            int me = r.myId();
            if (op(o) != 1001 || num(o, "reserveState") != 2 || (role(o, me) & 1) == 0) throw new Refuse("订单状态已变更");
            if (Boolean.parseBoolean(r.need("isAccept"))) {
                o.addProperty("reserveState", 3);
                if (bool(o, "isCompanyWorker")) move(o, 1003, "已接单");
                else { arr(o, "inspectors").add(worker(me, 1)); move(o, 1004, "已接单"); }
            } else {
                String why = r.need("rejectRemark");
                o.addProperty("reserveState", 4);
                move(o, 9003, why).addProperty("rejectRemark", why);
            }
            return null;
        });
        s.on("repair/order/worker/addWorkersOfOrder", r -> {
            JsonObject o = order(r);
            int op = op(o), main = r.i("mainUserId", -1);
            String list = op < 4000 ? "inspectors" : "repairors";
            List<Integer> helpers = new ArrayList<>();
            for (int id : ids(r.s("secondUserIds"))) if (id > 0 && id != main) helpers.add(id);
            if (op == 1003 || op == 4002) {
                if (main <= 0) throw new Refuse("请选择负责人");
                JsonArray team = new JsonArray();
                team.add(worker(main, 1));
                for (int id : helpers) team.add(worker(id, 0));
                o.add(list, team);
                move(o, op == 1003 ? 1004 : 4003, "已分配人员");
            } else {
                if (helpers.isEmpty()) throw new Refuse("请选择协助者");
                for (int id : helpers) if (find(arr(o, list), "userId", id) == null) arr(o, list).add(worker(id, 0));
            }
            return null;
        });
        s.on("repair/order/worker/delCorWorker", r -> {
            JsonObject o = order(r);
            int id = r.i("userId", 0), before = arr(o, "inspectors").size() + arr(o, "repairors").size();
            removeIf(arr(o, "inspectors"), w -> num(w, "userId") == id && num(w, "isMain") == 0);
            removeIf(arr(o, "repairors"), w -> num(w, "userId") == id && num(w, "isMain") == 0);
            if (before == arr(o, "inspectors").size() + arr(o, "repairors").size()) throw new Refuse("协助者不存在");
            return null;
        });
        s.on("repair/order/detect/begin", r -> {
            JsonObject o = need(r, 1004, 2);
            mainOf(o, "inspectors").addProperty("locateCount", 1);
            move(o, 1005, "检测人员已出发");
            move(o, 1006, "检测人员已到达");
            return null;
        });
        s.on("repair/order/departure", r -> {
            JsonObject o = need(r, 4003, 4);
            mainOf(o, "repairors").addProperty("locateCount", 1);
            move(o, 4004, "维修人员已出发");
            move(o, 4005, "维修人员已到达");
            return null;
        });
        s.on("repair/order/detect/corWorker/begin", r -> {
            JsonObject o = order(r);
            boolean found = false;
            for (String list : new String[]{"inspectors", "repairors"})
                for (JsonElement e : arr(o, list)) {
                    JsonObject w = e.getAsJsonObject();
                    if (num(w, "userId") == r.myId() && num(w, "isMain") == 0) { w.addProperty("locateCount", 1); found = true; }
                }
            if (!found) throw new Refuse("您不是该订单的协助者");
            return null;
        });
        s.on("repair/order/copy/worker", r -> {
            JsonObject o = need(r, 4002, 1);
            JsonArray team = arr(o, "inspectors").deepCopy();
            for (JsonElement e : team) e.getAsJsonObject().addProperty("locateCount", 0);
            o.add("repairors", team);
            move(o, 4003, "已分配维修人员");
            return null;
        });
        s.on("repair/order/cancel", r -> {
            JsonObject o = order(r);
            String why = r.need("cancelRemark");
            if (op(o) > 9000) throw new Refuse("订单已结束");
            o.addProperty("cancelRemark", why);
            move(o, 9003, why).addProperty("cancelRemark", why);
            return null;
        });
        s.on("repair/order/cancel/remark", r -> {
            JsonElement reasons = s.state.getAsJsonObject("cancelRemarks").get(r.need("cancelType"));
            return reasons == null ? new JsonArray() : reasons;
        });
        // payType 3 pays from the wallet balance; 1 Alipay and 2 WeChat get their order strings and
        // stay unpaid, as no payment service ever confirms them here
        s.on("repair/order/pay/deposit", r -> {
            JsonObject o = order(r);
            if (op(o) != 4009 && op(o) != 4010) throw new Refuse("无需支付保证金");
            JsonArray items = arr(r.json, "items");
            int payType = items.size() > 0 ? num(items.get(0).getAsJsonObject(), "payType") : 0;
            if (payType == 2) return s.wxPay();
            if (payType != 3) return "alipay_sdk=stand-in&out_trade_no=BZJ" + s.next();
            JsonObject acc = obj(r.me, "account");
            int deposit = num(o, "deposit");
            if (deposit > num(acc, "balance")) throw new Refuse("余额不足");
            acc.addProperty("balance", num(acc, "balance") - deposit);
            arr(r.me, "details").add(o("title", "保证金", "amount", -deposit, "orderId", num(o, "id"), "createTime", now()));
            o.addProperty("depositState", 1);
            move(o, 4003, "保证金已支付");
            return null;
        });
    }

    /** The order, if it is at this operationType and the user has this role bit. */
    JsonObject need(Req r, int op, int roleBit) {
        JsonObject o = order(r);
        if (op(o) != op || (role(o, r.myId()) & roleBit) == 0) throw new Refuse("订单状态已变更");
        return o;
    }

    // ---- Detection (formType 0) and repair (formType 1) reports ----

    /** The report form being written at this state (unsubmitted), created on demand. */
    JsonObject form(JsonObject o, boolean create) {
        int type = op(o) < 4000 ? 0 : 1;
        for (JsonElement e : arr(o, "reports")) {
            JsonObject f = e.getAsJsonObject();
            if (num(f, "formType") == type && !f.has("formReportTime")) return f;
        }
        if (!create) return null;
        JsonObject f = o("formId", s.next(), "formType", type, "note", "", "images", "", "totalPrice", 0, "rejectCount", 0,
                "formCreateTime", now(), "items", new JsonArray());
        arr(o, "reports").add(f);
        return f;
    }

    void submit(JsonObject f, JsonObject me, Req r) {
        int total = 0;
        for (JsonElement e : arr(f, "items")) total += num(e.getAsJsonObject(), "repairPrice") + num(e.getAsJsonObject(), "devicePrice");
        f.addProperty("note", r.s("note") == null ? "" : r.s("note"));
        // the screen saves its photos through updateReport as they are added; its own copy may be empty
        if (r.s("images") != null && !r.s("images").isEmpty()) f.addProperty("images", r.s("images"));
        f.addProperty("totalPrice", total);
        f.addProperty("nickname", str(me, "nickname"));
        f.addProperty("formReportTime", now());
        f.addProperty("reprotTime", now());
    }

    /** Submitted forms, shaped for the raw org.json reader (no zero timestamps, ints as ints). */
    static JsonArray submitted(JsonObject o) {
        JsonArray out = new JsonArray();
        for (JsonElement e : arr(o, "reports")) {
            JsonObject f = e.getAsJsonObject().deepCopy();
            if (!f.has("formReportTime")) continue;
            if (lng(f, "warrantyTime") == 0) f.remove("warrantyTime");
            out.add(f);
        }
        return out;
    }

    JsonObject item(Req r) {
        for (JsonObject o : orders())
            for (JsonElement f : arr(o, "reports"))
                for (JsonElement e : arr(f.getAsJsonObject(), "items")) if (num(e.getAsJsonObject(), "itemId") == r.i("itemId", 0)) return e.getAsJsonObject();
        throw new Refuse("报告项不存在");
    }

    private void reports() {
        s.on("repair/order/report/queryByType", r -> {
            JsonObject f = form(order(r), false);
            JsonArray out = new JsonArray();
            if (f != null) out.add(f);
            return out;
        });
        s.on("repair/order/detect/report/add/item", r -> {
            JsonObject o = order(r);
            if (op(o) != 1006 && op(o) != 4005) throw new Refuse("当前状态不能添加报告项");
            JsonObject item = r.json.deepCopy();
            int id = s.next();
            item.addProperty("id", id);
            item.addProperty("itemId", id);
            item.addProperty("itemNote", str(item, "note") == null ? "" : str(item, "note"));
            item.addProperty("itemCreateTime", now());
            for (String k : new String[]{"repairPrice", "devicePrice", "deviceCount"}) item.addProperty(k, num(item, k));
            if (item.has("demandAssetDeviceTmp") && item.get("demandAssetDeviceTmp").isJsonObject()) item.add("assetDeviceTmp", item.get("demandAssetDeviceTmp"));
            item.remove("demandAssetDeviceTmp");
            JsonObject device = find(s.state.getAsJsonArray("devices"), "id", str(item, "assetDeviceId"));
            if (device != null) item.add("assetDevice", device.deepCopy());
            arr(form(o, true), "items").add(item);
            return null;
        });
        s.on("repair/order/detect/report/del/item", r -> {
            JsonObject item = item(r);
            for (JsonObject o : orders()) for (JsonElement f : arr(o, "reports")) removeIf(arr(f.getAsJsonObject(), "items"), x -> x == item);
            return null;
        });
        s.on("repair/order/detect/report/item", r -> item(r));
        s.on("repair/order/detect/report", r -> {
            JsonObject o = need(r, 1006, 2);
            submit(form(o, true), r.me, r);
            for (String[] fee : new String[][]{{"repairFee", "1", "维修费"}, {"deviceFee", "0", "设备费"}})
                if (r.i(fee[0], 0) > 0) arr(o, "fees").add(o("id", s.next(), "orderId", num(o, "id"), "feeType", Integer.parseInt(fee[1]),
                        "fee", r.i(fee[0], 0), "payState", 0, "name", fee[2]));
            move(o, 1007, "检测报告已提交");
            return null;
        });
        s.on("repair/order/repair/report", r -> {
            JsonObject o = need(r, 4005, 4), f = form(o, true);
            submit(f, r.me, r);
            if (r.l("warranty", 0) > 0) f.addProperty("warrantyTime", r.l("warranty", 0));
            move(o, 4006, "维修报告已提交");
            return null;
        });
        s.on("repair/order/updateReport", r -> {
            JsonObject f = form(order(r), true);
            if (r.s("note") != null) f.addProperty("note", r.s("note"));
            if (r.s("images") != null) f.addProperty("images", r.s("images"));
            return null;
        });
        s.on("repair/order/report/query", r -> {
            JsonArray forms = submitted(order(r));
            return forms.size() == 0 ? null : forms;
        });
        s.on("repair/order/report/reportList", r -> {
            JsonObject o = order(r);
            return o("reportList", submitted(o), "feeList", arr(o, "fees"));
        });
        s.on("repair/order/fee/list", r -> arr(order(r), "fees"));
    }

    // ---- Reward market, sign-ups, chat groups ----

    private void market() {
        s.on("reward/market/list", r -> {
            // isQueryAll 1 lists the rewards that stopped taking sign-ups too; companyId, when sent, one publisher's
            boolean all = r.i("isQueryAll", 0) == 1;
            int company = r.i("companyId", 0);
            JsonArray out = new JsonArray();
            for (JsonObject o : orders()) {
                if (!bool(o, "market") || (!all && !signingUp(o)) || (company > 0 && num(o, "companyId") != company)) continue;
                JsonObject v = view(o);
                v.addProperty("isSingnUp", find(arr(o, "signUps"), "workerId", r.myId()) != null ? 1 : 0);
                v.addProperty("signUpNumber", arr(o, "signUps").size());
                out.add(v);
            }
            return s.page(out, r);
        });
        s.on("reward/chat/signUp", r -> {
            JsonObject o = order(r);
            if (!bool(o, "market") || !signingUp(o)) throw new Refuse("该订单已停止报名");
            int worker = r.i("workerId", r.myId());
            if (find(arr(o, "signUps"), "workerId", worker) != null) throw new Refuse("您已报名");
            // a worker signs up for himself: company -9999, as the chat screen reads it
            arr(o, "signUps").add(o("id", s.next(), "orderId", num(o, "id"), "workerId", worker,
                    "companyId", -9999, "signupTime", now(), "isSelected", false));
            return null;
        });
        s.on("repair/order/getOrderInfo", r -> {
            JsonObject o = order(r);
            return o("orderId", num(o, "id"), "address", str(o, "address"), "catalogName", str(o, "catalogName"), "operationType", op(o),
                    "publishType", num(o, "publishType"), "rewardState", str(o, "rewardState"), "reserveState", num(o, "reserveState"),
                    "singUpList", arr(o, "signUps"));
        });
        s.on("userInfo/chat/createGroup", r -> {
            String id = r.need("orderId");
            JsonObject o = find(s.state.getAsJsonArray("orders"), "id", id);
            String name = o != null ? str(o, "number") : "工单" + id;
            // the app reads an order group's id as "<order number>_<customer id>_<order id>"
            String group = name + "_" + (o != null ? num(o, "demandUserId") : 0) + "_" + id;
            if (o != null) { o.addProperty("chatGroupId", group); o.addProperty("chatGroupName", name); }
            return o("groupId", group, "groupName", name);
        });
        s.on("userInfo/chat/group/members", r -> {
            String group = r.need("groupId");
            JsonObject o = find(s.state.getAsJsonArray("orders"), "chatGroupId", group);
            // a maintenance plan's group: order type 4
            JsonObject plan = o != null ? null : find(s.state.getAsJsonArray("maintenanceOrders"), "chatGroupId", group);
            if (plan != null) o = plan;
            JsonArray members = new JsonArray();
            if (o != null) {
                JsonObject demand = s.person(num(o, plan != null ? "demandWorkerId" : "demandUserId"));
                demand.addProperty("userRole", 0);
                members.add(demand);
            }
            JsonObject me = s.person(r.myId());
            me.addProperty("userRole", 1);
            members.add(me);
            // the order card's kind: 4 a maintenance plan, else the order's publishType (1 reward, 2 appointment)
            return o("id", group, "name", o != null ? str(o, "chatGroupName") : group, "orderId", o != null ? num(o, "id") : 0,
                    "orderType", plan != null ? 4 : o != null ? num(o, "publishType") : 0, "members", members);
        });
    }

    static boolean signingUp(JsonObject o) { return op(o) == 1001 || op(o) == 2001; }
}
