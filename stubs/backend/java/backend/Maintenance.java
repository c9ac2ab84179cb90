// Stand-in for the app's backend server (not available here): maintenance contracts, their documents, devices and plans, and maintenance orders with their workflow and reports.
package backend;

import static backend.BackendServer.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.List;
import java.util.TreeSet;

/**
 * A maintenance order walks operateType 20 (book the time; list state "0", to do) → 30 (assign the
 * craftsman; state "1", in progress from here) → 40 (depart) → 60 (report) → 0 (done, state "2");
 * currWorkflowId names the order in the actions.
 */
class Maintenance {
    static final ZoneId ZONE = ZoneId.systemDefault();
    final BackendServer s;
    private JsonObject lastPrevent;

    Maintenance(BackendServer s) {
        this.s = s;
        orders();
        reports();
        plans();
        contracts();
    }

    JsonArray all(String key) { return s.state.getAsJsonArray(key); }

    JsonObject get(String key, String field, String value) {
        JsonObject x = value == null ? null : find(all(key), field, value);
        if (x == null) throw new Refuse("记录不存在");
        return x;
    }

    JsonObject byFlow(Req r) { return get("maintenanceOrders", "currWorkflowId", r.s("currWorkflowId")); }

    static int step(JsonObject m) { return num(m, "operateType"); }

    String stepName(int step) { return str(s.state.getAsJsonObject("operateNames"), String.valueOf(step)); }

    static boolean isMain(JsonObject m, int me) {
        for (JsonElement e : arr(m, "workers")) if (num(e.getAsJsonObject(), "userId") == me && num(e.getAsJsonObject(), "isMain") == 1) return true;
        return false;
    }

    void advance(JsonObject m, int step, Req r, String note) {
        arr(m, "nodes").add(o("name", stepName(step(m)), "nickname", str(r.me, "nickname"), "note", note, "state", 1,
                "createTime", now(), "operationTime", now()));
        m.addProperty("operateType", step);
        m.addProperty("state", step == 0 ? "2" : step == 20 ? "0" : "1");
        m.addProperty("workflowOperateTime", now());
    }

    void requireStep(JsonObject m, int step) {
        if (step(m) != step) throw new Refuse("工单状态已变更");
    }

    private void orders() {
        s.on("maintenance/schedule/worker/orderList", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : all("maintenanceOrders")) {
                JsonObject m = e.getAsJsonObject();
                boolean mine = num(m, "workerTakerId") == r.myId() || find(arr(m, "workers"), "userId", r.myId()) != null;
                if (!mine || !r.need("state").equals(str(m, "state")) || arr(m, "deletedBy").contains(new JsonPrimitive(r.myId()))) continue;
                JsonObject v = view(m);
                v.addProperty("number", str(m, "orderNum"));
                v.addProperty("operationDesc", stepName(step(m)));
                out.add(v);
            }
            return s.page(out, r);
        });
        s.on("maintenance/schedule/del", r -> {
            JsonObject m = get("maintenanceOrders", "id", r.s("orderId"));
            arr(m, "deletedBy").add(r.myId());
            return null;
        });
        s.on("maintenance/schedule/detail", r -> {
            JsonObject m = get("maintenanceOrders", "id", r.s("orderId"));
            int me = r.myId(), step = step(m);
            boolean main = isMain(m, me), acting = step != 0 && (main || num(m, "workerTakerId") == me);
            boolean helpers = main && (step == 40 || step == 60);
            JsonObject operator = o("currWorkflowId", num(m, "currWorkflowId"), "operateType", step, "operateTypeName", stepName(step),
                    "canOperate", acting, "canAddCorworker", helpers, "canAddCorworkerTitle", "添加协助者", "canDelCorworker", helpers,
                    "canViewReport", step == 0, "commentBState", num(m, "commentBState"));
            JsonArray workers = new JsonArray();
            for (JsonElement e : arr(m, "workers")) {
                JsonObject w = e.getAsJsonObject(), v = s.person(num(w, "userId"));
                for (String k : new String[]{"isMain", "locateCount", "type"}) v.addProperty(k, num(w, k));
                workers.add(v);
            }
            return o("baseInfo", view(m), "operatorInfo", operator, "nodes", Accounts.reversed(arr(m, "nodes")), "workers", workers);
        });
        s.on("maintenance/schedule/yuYue", r -> {
            JsonObject m = byFlow(r);
            requireStep(m, 20);
            if (r.l("newDate", 0) > 0) m.addProperty("scheduleTime", r.l("newDate", 0));
            advance(m, 30, r, "已预约");
            return null;
        });
        s.on("maintenance/schedule/fenPeiJiang", r -> {
            JsonObject m = byFlow(r);
            int main = r.i("mainUserId", -1);
            List<Integer> helpers = ids(r.s("secondUserIds"));
            if (main > 0) {
                requireStep(m, 30);
                removeIf(arr(m, "workers"), w -> num(w, "isMain") == 1);
                arr(m, "workers").add(o("userId", main, "isMain", 1, "locateCount", 0, "type", 1));
            } else if (helpers.isEmpty()) throw new Refuse("请选择人员");
            for (int id : helpers) {
                if (id > 0 && id != main && find(arr(m, "workers"), "userId", id) == null)
                    arr(m, "workers").add(o("userId", id, "isMain", 0, "locateCount", 0, "type", 2));
            }
            if (main > 0) advance(m, 40, r, "已分配匠");
            return null;
        });
        s.on("maintenance/schedule/workerChuFa", r -> {
            JsonObject m = byFlow(r);
            requireStep(m, 40);
            for (JsonElement e : arr(m, "workers")) if (num(e.getAsJsonObject(), "userId") == r.myId()) e.getAsJsonObject().addProperty("locateCount", 1);
            advance(m, 60, r, "已出发");
            return null;
        });
        s.on("maintenance/schedule/worker/delCorWorker", r -> {
            JsonObject m = get("maintenanceOrders", "id", r.s("orderId"));
            int before = arr(m, "workers").size();
            removeIf(arr(m, "workers"), w -> num(w, "userId") == r.i("userId", 0) && num(w, "isMain") == 0);
            if (before == arr(m, "workers").size()) throw new Refuse("协助者不存在");
            return null;
        });
        Route candidates = r -> {
            JsonObject m = get("maintenanceOrders", "id", r.s("orderId"));
            return s.candidates(r, id -> find(arr(m, "workers"), "userId", id) != null, true);
        };
        s.on("maintenance/schedule/worker/selectableListOfWorkerCompany", candidates);
        s.on("maintenance/schedule/worker/corWorkerSelectableList", candidates);
    }

    // ---- Maintenance report: items (with prevention checklists), images, note ----

    JsonObject reportItem(int id) {
        for (JsonElement e : all("maintenanceOrders"))
            for (JsonElement i : arr(obj(e.getAsJsonObject(), "report"), "items")) if (num(i.getAsJsonObject(), "id") == id) return i.getAsJsonObject();
        throw new Refuse("报告项不存在");
    }

    private void reports() {
        s.on("maintenance/schedule/addReportItem", r -> {
            JsonObject m = byFlow(r);
            requireStep(m, 60);
            JsonObject item = r.json.deepCopy();
            item.addProperty("id", s.next());
            item.addProperty("finishedState", 1);
            item.addProperty("createTime", now());
            if (item.has("demandAssetDeviceTmp") && item.get("demandAssetDeviceTmp").isJsonObject()) item.add("assetDeviceTmp", item.get("demandAssetDeviceTmp"));
            item.remove("demandAssetDeviceTmp");
            JsonObject device = find(all("devices"), "id", str(item, "deviceId"));
            if (device != null) item.add("assetDevice", device.deepCopy());
            arr(obj(m, "report"), "items").add(item);
            return "添加成功";
        });
        s.on("maintenance/schedule/addReportItemImage", r -> s.storeAll(r));
        s.on("maintenance/schedule/addReportImage", r -> {
            JsonObject report = obj(byFlow(r), "report");
            String paths = s.storeAll(r), images = str(report, "images");
            report.addProperty("images", images == null || images.isEmpty() ? paths : images + "," + paths);
            return paths;
        });
        s.on("maintenance/schedule/updateReportImage", r -> { obj(byFlow(r), "report").addProperty("images", r.need("urls")); return null; });
        s.on("maintenance/schedule/delReportItem", r -> {
            JsonArray items = arr(obj(byFlow(r), "report"), "items");
            int before = items.size();
            removeIf(items, i -> num(i, "id") == r.i("itemId", 0));
            if (before == items.size()) throw new Refuse("报告项不存在");
            return null;
        });
        s.on("maintenance/schedule/tiJiaoBaoGao", r -> {
            JsonObject m = byFlow(r), report = obj(m, "report");
            requireStep(m, 60);
            report.addProperty("note", r.s("note") == null ? "" : r.s("note"));
            report.addProperty("createTime", now());
            advance(m, 0, r, "已提交报告");
            return null;
        });
        s.on("maintenance/schedule/viewReport", r -> {
            JsonObject m = get("maintenanceOrders", "id", r.s("orderId")), report = obj(m, "report");
            int fee = 0, devicePrice = 0;
            JsonArray items = new JsonArray();
            for (JsonElement e : arr(report, "items")) {
                JsonObject i = e.getAsJsonObject();
                fee += num(i, "fee");
                devicePrice += num(i, "devicePrice");
                items.add(o("id", num(i, "id"), "title", str(i, "title"), "type", num(i, "type"), "finishedState", num(i, "finishedState"),
                        "createTime", lng(i, "createTime")));
            }
            JsonObject v = view(report);
            v.addProperty("reportName", str(m, "title"));
            v.addProperty("totalFee", fee);
            v.addProperty("totalDevicePrice", devicePrice);
            v.add("itemes", items);
            return v;
        });
        s.on("maintenance/schedule/viewReportItem", r -> reportItem(r.i("itemId", 0)));
        s.on("maintenance/schedule/report/item/prevent", r -> {
            lastPrevent = reportItem(r.i("itemId", 0));
            arr(lastPrevent, "preventContents"); // an item the worker added has an empty checklist
            return lastPrevent;
        });
        s.on("maintenance/schedule/report/item/prevent/check", r -> {
            // The checklist bean may carry no id: then it is the item last opened.
            JsonObject item = r.json.has("id") ? reportItem(num(r.json, "id")) : lastPrevent;
            if (item == null) throw new Refuse("报告项不存在");
            for (String k : new String[]{"images", "note", "preventContents", "workingStatus"}) if (r.json.has(k)) item.add(k, r.json.get(k));
            item.addProperty("finishedState", 1);
            item.addProperty("finishedTime", now());
            return "保存成功";
        });
    }

    // ---- Maintenance plans of a contract ----

    private void plans() {
        s.on("maintenance/schedule/contract/list", r -> {
            long day = r.l("selectDate", 0);
            JsonArray out = new JsonArray();
            for (JsonElement e : all("plans")) {
                JsonObject p = e.getAsJsonObject();
                if (str(p, "contractId").equals(r.need("contractId")) && (day <= 0 || date(lng(p, "scheduleTime")).equals(date(day)))) out.add(p);
            }
            return s.page(out, r);
        });
        s.on("maintenance/schedule/contract/calender", r -> {
            TreeSet<Long> days = new TreeSet<>();
            for (JsonElement e : all("plans")) {
                JsonObject p = e.getAsJsonObject();
                if (str(p, "contractId").equals(r.need("contractId"))) days.add(lng(p, "scheduleTime"));
            }
            return days;
        });
        s.on("maintenance/schedule/contract/del", r -> {
            int before = all("plans").size();
            removeIf(all("plans"), p -> num(p, "id") == r.i("id", 0));
            if (before == all("plans").size()) throw new Refuse("计划不存在");
            return null;
        });
        s.on("maintenance/schedule/contract/create", r -> {
            JsonObject p = r.s("id") == null ? o("id", s.next(), "isExecute", false) : get("plans", "id", r.s("id"));
            p.addProperty("contractId", Integer.parseInt(r.need("contractId")));
            p.addProperty("title", r.need("title"));
            p.addProperty("content", r.s("content"));
            p.addProperty("catalogId", r.i("catalogId", 0));
            p.addProperty("catalogName", r.s("catalogName"));
            p.addProperty("scheduleTime", r.l("scheduleTime", now()));
            if (r.s("id") == null) all("plans").add(p);
            return null;
        });
    }

    static LocalDate date(long ms) { return Instant.ofEpochMilli(ms).atZone(ZONE).toLocalDate(); }

    /** A time field as the app sends it: ms, or a "yyyy-MM-dd" date. */
    static long time(String text) {
        return text.matches("\\d+") ? Long.parseLong(text) : LocalDate.parse(text.trim().substring(0, 10)).atStartOfDay(ZONE).toInstant().toEpochMilli();
    }

    // ---- Contracts ----

    private void contracts() {
        s.on("contract/list", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : all("contracts")) {
                JsonObject c = e.getAsJsonObject();
                int year = r.i("year", 0);
                if (listed(c, r) && (year == 0 || (date(lng(c, "beginTime")).getYear() <= year && date(lng(c, "endTime")).getYear() >= year))) out.add(view(c));
            }
            return s.page(out, r);
        });
        s.on("contract/yearList", r -> {
            TreeSet<Integer> years = new TreeSet<>();
            for (JsonElement e : all("contracts")) if (listed(e.getAsJsonObject(), r)) years.add(date(lng(e.getAsJsonObject(), "beginTime")).getYear());
            JsonArray out = new JsonArray();
            for (int y : years) out.add(o("year", String.valueOf(y)));
            return out;
        });
        s.on("contract/detail", r -> {
            // the contact (firstMan) by name and phone; the edit screens send its id back as workerId, which they read from secondManId
            JsonObject c = get("contracts", "id", r.s("id")), v = view(c), man = s.person(num(c, "firstManId"));
            v.addProperty("firstMan", str(man, "nickname"));
            v.addProperty("firstPhone", str(man, "phone"));
            v.addProperty("secondManId", num(c, "firstManId"));
            return v;
        });
        s.on("contract/del", r -> {
            JsonObject c = get("contracts", "id", r.s("contractId"));
            removeIf(all("contracts"), x -> x == c);
            return null;
        });
        s.on("contract/edit", r -> { edit(get("contracts", "id", r.s("id")), r); return null; });
        s.on("contract/queryWorker", r -> {
            JsonObject u = s.userByPhone(r.need("phone"));
            if (u == null) throw new Refuse("该手机号未注册");
            JsonObject company = s.state.getAsJsonObject("company");
            return o("userId", num(u, "userId"), "nickname", str(u, "nickname"), "phone", str(u, "phone"), "companyId", num(u, "companyId"),
                    "companyName", str(u, "companyName"), "ownerName", num(u, "companyId") == num(company, "companyId") ? str(company, "ownerName") : "",
                    "jobAge", str(u, "jobAge"));
        });
        s.on("contract/doc/list", r -> arr(get("contracts", "id", r.s("contractId")), "docs"));
        s.on("contract/doc/addDoc", r -> {
            JsonObject c = get("contracts", "id", r.s("contractId"));
            if (r.files.isEmpty()) throw new Refuse("请选择文件");
            String path = s.store(r.files.get(0)), name = r.files.get(0).name();
            arr(c, "docs").add(o("id", s.next(), "fileName", name, "filePath", path,
                    "fileSuffix", name.contains(".") ? name.substring(name.lastIndexOf('.')) : ""));
            return null;
        });
        s.on("contract/doc/del", r -> {
            for (JsonElement e : all("contracts")) {
                JsonArray docs = arr(e.getAsJsonObject(), "docs");
                int before = docs.size();
                removeIf(docs, d -> num(d, "id") == r.i("docId", 0));
                if (docs.size() < before) return null;
            }
            throw new Refuse("文档不存在");
        });
        s.on("contract/contractDeviceList", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement id : arr(get("contracts", "id", r.s("id")), "deviceIds")) out.add(find(all("devices"), "id", id.getAsInt()));
            return s.page(out, r);
        });
        s.on("contract/prevent", r -> {
            JsonArray all = arr(get("contracts", "id", r.s("contractId")), "prevent"), out = new JsonArray();
            if (r.s("scheduleId") == null) return all;
            // a maintenance order's checks: those of its device (scopeType 0) or of its system
            JsonObject m = get("maintenanceOrders", "id", r.s("scheduleId"));
            for (JsonElement e : all) {
                JsonObject p = e.getAsJsonObject();
                if (num(m, "scopeType") == 0 ? str(m, "deviceName").equals(str(p, "companyDeviceName"))
                        : ("," + str(p, "hid") + ",").contains("," + num(m, "catalogId") + ",")) out.add(p);
            }
            return out;
        });
    }

    /** The contracts of the worker's company, of the workerType asked. */
    static boolean listed(JsonObject c, Req r) {
        return num(c, "workerCompany") == num(r.me, "companyId") && (r.i("workerType", -1) < 0 || num(c, "workerType") == r.i("workerType", -1));
    }

    /** A partial edit: null strings are not sent; ints and doubles always are (0 = unchanged). */
    void edit(JsonObject c, Req r) {
        for (String k : new String[]{"name", "address", "addressZone", "content", "number"}) if (r.s(k) != null) c.addProperty(k, r.s(k));
        for (String k : new String[]{"beginTime", "endTime"}) if (r.s(k) != null && !r.s(k).isEmpty()) c.addProperty(k, time(r.s(k)));
        if (r.i("workerId", 0) > 0) c.addProperty("firstManId", r.i("workerId", 0)); // the contact picked, shown as firstMan
        for (String k : new String[]{"catalogRootId", "workerCompany"}) if (r.i(k, 0) > 0) c.addProperty(k, r.i(k, 0));
        if (r.d("lat", 0) != 0 || r.d("lon", 0) != 0) { c.addProperty("lat", r.d("lat", 0)); c.addProperty("lon", r.d("lon", 0)); }
    }
}
