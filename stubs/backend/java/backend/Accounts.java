// Stand-in for the app's backend server (not available here): the worker's profile, wallet, pay password, bank card, contacts, company, abilities, certificates and the asset catalogue.
package backend;

import static backend.BackendServer.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.LocalDate;
import java.time.Period;
import java.time.ZoneId;
import java.time.Instant;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

class Accounts {
    static final int PAY_TRIES = 5, PAY_LOCK_SECONDS = 1800;
    final BackendServer s;

    Accounts(BackendServer s) {
        this.s = s;
        profile();
        wallet();
        contacts();
        abilities();
        catalogue();
    }

    JsonObject company() { return s.state.getAsJsonObject("company"); }

    boolean member(JsonObject u) { return num(u, "companyId") == num(company(), "companyId"); }

    private void profile() {
        s.on("userInfo", r -> view(r.me));
        Route index = r -> {
            JsonObject v = view(r.me);
            v.addProperty("wallet", num(obj(r.me, "account"), "balance"));
            v.addProperty("companyWallet", member(r.me) ? num(company(), "balance") : 0);
            v.addProperty("isChecked", checkedIn(r.me));
            v.addProperty("levelName", str(rule(r.me), "name"));
            return v;
        };
        s.on("userInfo/worker/index", index);
        s.on("userInfo/workerInformation", index);
        s.on("userInfo/edit", r -> {
            for (String k : new String[]{"profilePhoto", "nickname", "remark", "email"}) if (r.s(k) != null) r.me.addProperty(k, r.s(k));
            if (r.s("profilePhoto") != null) r.me.addProperty("workerProfilePhoto", r.s("profilePhoto"));
            if (r.l("age", 0) != 0) {
                r.me.addProperty("ageTime", r.l("age", 0));
                r.me.addProperty("age", years(r.l("age", 0)));
            }
            if (r.l("jobAge", 0) != 0) {
                r.me.addProperty("jobAgeTime", r.l("jobAge", 0));
                r.me.addProperty("jobAge", String.valueOf(years(r.l("jobAge", 0))));
                r.me.addProperty("jobAgeString", years(r.l("jobAge", 0)) + "年");
            }
            return null;
        });
        s.on("userInfo/edit/phone", r -> {
            String phone = r.need("phone");
            s.checkCode(phone, r.need("code"), "4");
            if (s.userByPhone(phone) != null) throw new Refuse("该手机号已被使用");
            r.me.addProperty("phone", phone);
            return null;
        });
        s.on("userInfo/edit/busyState", r -> { r.me.addProperty("isBusy", Boolean.parseBoolean(r.need("isBusy"))); return null; });
        s.on("userInfo/check/profilePhoto", r -> {
            r.me.addProperty("validProfilePhoto", r.need("profilePhoto"));
            r.me.addProperty("validProfilePhotoState", 0);
            return "头像已提交审核";
        });
        s.on("userInfo/checkIn", r -> {
            String today = LocalDate.now().toString();
            if (today.equals(str(r.me, "checkInDay"))) throw new Refuse("今天已经签到过了");
            r.me.addProperty("checkInDay", today);
            r.me.addProperty("experience", num(r.me, "experience") + 5);
            arr(r.me, "experienceLog").add(o("taskRule", "每日签到", "expRecordValue", 5, "expRecordTime", now()));
            return "签到成功，经验+5";
        });
        s.on("userInfo/isLockout", r -> {
            int id = r.i("userId", -1);
            JsonObject u = id == -1 ? r.me : s.user(id);
            JsonObject lock = u == null ? new JsonObject() : obj(u, "lockout").deepCopy();
            if (!lock.has("isLocked")) lock.addProperty("isLocked", false);
            lock.addProperty("userId", u == null ? id : num(u, "userId"));
            return lock;
        });
        s.on("userInfo/certifyRealName", r -> {
            if (!r.need("fullname").equals(str(r.me, "fullname")) || !r.need("IDNum").equalsIgnoreCase(str(r.me, "IDNum")))
                throw new Refuse("姓名或身份证号不正确");
            return "认证成功";
        });
        s.on("userInfo/user/certify", r -> {
            r.me.addProperty("fullname", r.need("fullname"));
            r.me.addProperty("IDNum", r.need("IDNum"));
            r.me.addProperty("idImages", r.s("imageUrls"));
            r.me.addProperty("userCertifyState", 0);
            r.me.addProperty("currState", 0);
            return null;
        });
        s.on("userInfo/certify/bank/query", r -> r.me.has("bank") ? r.me.get("bank") : null);
        s.on("userInfo/certify/bank", r -> {
            r.me.add("bank", o("account", r.need("bankAccount"), "accountName", r.need("accountName"), "bankPhone", r.s("phoneNumber"),
                    "bankName", r.s("bankName"), "bankCardType", r.s("bankCardType"), "bankLogo", r.s("bankLogo")));
            return null;
        });
        s.on("userInfo/feedback", r -> {
            arr(s.state, "feedback").add(o("userId", r.myId(), "content", r.need("content"), "osVersion", r.s("osVersion"),
                    "deviceBrand", r.s("deviceBrand"), "createTime", now()));
            return null;
        });
        s.on("userInfo/share/link", r -> "http://127.0.0.1:" + s.port() + "/h5/invite.html?inviter=" + r.myId() + "&auth=" + r.s("auth"));
        s.on("userInfo/push/info", r -> {
            JsonObject push = obj(r.me, "push"); // this device's push token (uuid), brand and system, kept for sending
            r.p.forEach(push::addProperty);
            return o("deviceId", str(push, "uuid"), "pushAlias", "worker" + r.myId(), "pushTags", "worker", "userId", r.myId());
        });
        s.on("userInfo/upload/location", r -> {
            r.me.addProperty("lat", r.d("lat", 0.0));
            r.me.addProperty("lon", r.d("lon", 0.0));
            return true;
        });
        s.on("userInfo/worker/info", r -> s.person(r.i("userId", 0)));
        // chat ids are "<userId>+<kind>"; the IM stand-in takes the token as this device's chat id
        s.on("userInfo/chat/info", r -> o("userId", r.myId() + "+worker", "nickname", str(r.me, "nickname"),
                "profilePhoto", str(r.me, "profilePhoto"), "token", r.myId() + "+worker"));
        s.on("userInfo/chat/target", r -> s.person(r.i("userId", 0)));
        s.on("worker/level/new/workerLevelDetail", r -> {
            // the level the experience reaches, the next one's experience and order marks; a task done (click 2) no longer acts
            JsonObject rule = rule(r.me);
            int level = rules().asList().indexOf(rule) + 1;
            Map<String, Boolean> done = Map.of("每日签到", checkedIn(r.me), "实名认证", num(r.me, "currState") == 1,
                    "设置支付密码", str(obj(r.me, "secret"), "payPassword") != null, "上传头像", num(r.me, "validProfilePhotoState") >= 0);
            JsonArray tasks = s.state.getAsJsonArray("levelTasks").deepCopy();
            for (JsonElement t : tasks) {
                Boolean d = done.get(str(t.getAsJsonObject(), "taskName"));
                if (d != null) t.getAsJsonObject().addProperty("click", d ? 2 : 1);
            }
            return o("level", level, "levelName", str(rule, "name"), "levelIcon", "media/level/" + level + ".png", "nickname", str(r.me, "nickname"),
                    "workerExperience", num(r.me, "experience"), "totalExperience", num(rule, "ruleEnd"),
                    "workerOrderCount", finished(o -> Orders.role(o, r.myId()) != 0).size(), "totalOrderCount", num(rule, "orders"), "workerExpTaskList", tasks);
        });
        s.on("worker/level/new/workerExperienceDetail", r -> s.page(reversed(arr(r.me, "experienceLog")), r));
    }

    JsonArray rules() { return s.state.getAsJsonObject("reads").getAsJsonArray("userInfo/worker/level/rule"); }

    /** The level rule the user's experience falls in (ruleBegin inclusive, ruleEnd exclusive), the top one past its end. */
    JsonObject rule(JsonObject u) {
        for (JsonElement e : rules()) if (num(u, "experience") < num(e.getAsJsonObject(), "ruleEnd")) return e.getAsJsonObject();
        return rules().get(rules().size() - 1).getAsJsonObject();
    }

    static boolean checkedIn(JsonObject u) { return LocalDate.now().toString().equals(str(u, "checkInDay")); }

    /** The finished repair orders that pass this test. */
    List<JsonObject> finished(Predicate<JsonObject> test) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : s.state.getAsJsonArray("orders")) if (Orders.tab(e.getAsJsonObject()).equals("2") && test.test(e.getAsJsonObject())) out.add(e.getAsJsonObject());
        return out;
    }

    static int years(long ms) {
        return Period.between(Instant.ofEpochMilli(ms).atZone(ZoneId.systemDefault()).toLocalDate(), LocalDate.now()).getYears();
    }

    static JsonArray reversed(JsonArray a) {
        JsonArray out = new JsonArray();
        for (int i = a.size() - 1; i >= 0; i--) out.add(a.get(i));
        return out;
    }

    // ---- Wallet, pay password, bank card ----

    private void wallet() {
        s.on("wallet/new/index", r -> {
            JsonObject v = obj(r.me, "account").deepCopy(), bank = bank(r.me);
            v.addProperty("bankName", str(bank, "bankName"));
            v.addProperty("bankCardType", str(bank, "bankCardType"));
            v.addProperty("bankAccount", str(bank, "account"));
            v.addProperty("bankLogo", str(bank, "bankLogo"));
            return v;
        });
        s.on("wallet/new/checkHasPayPassword", r -> str(obj(r.me, "secret"), "payPassword") != null);
        s.on("wallet/new/setPayPassword", r -> {
            if (str(obj(r.me, "secret"), "payPassword") != null) throw new Refuse("已设置支付密码");
            setPay(r.me, r.need("payPassword"));
            return null;
        });
        s.on("wallet/new/verifyPayPassword", r -> verify(r.me, r.need("payPassword")));
        s.on("wallet/new/editPayPassword", r -> {
            checkPay(r.me, r.need("rawPayPassword"));
            setPay(r.me, r.need("newPayPassword"));
            return "修改成功";
        });
        s.on("wallet/new/resetPayPassword", r -> {
            if (!r.need("realName").equals(str(r.me, "fullname")) || !r.need("IDNum").equalsIgnoreCase(str(r.me, "IDNum")))
                throw new Refuse("姓名或身份证号不正确");
            s.checkCode(str(r.me, "phone"), r.need("verifyCode"), "8");
            setPay(r.me, r.need("newPayPassword"));
            return "重置成功";
        });
        s.on("wallet/new/withdraw", r -> {
            int amount = r.i("amount", 0);
            checkPay(r.me, r.need("payPassword"));
            if (!r.me.has("bank")) throw new Refuse("请先绑定银行卡");
            JsonObject acc = obj(r.me, "account");
            if (amount <= 0 || amount > num(acc, "balance4Dynamic")) throw new Refuse("可提现余额不足");
            debit(r.me, amount, "提现");
            acc.addProperty("balance4Dynamic", num(acc, "balance4Dynamic") - amount);
            arr(r.me, "withdrawals").add(o("orderNumber", "TX" + s.next(), "withdrawAmount", amount,
                    "bankAccount", str(obj(r.me, "bank"), "account"), "state", 0, "failReamark", "", "createTime", now()));
            return "提现申请已提交";
        });
        s.on("wallet/new/withdrawHistory", r -> {
            JsonObject page = s.page(reversed(arr(r.me, "withdrawals")), r);
            int total = 0; // the screen shows it as the amount withdrawn, in fen: failed (state 2) and rejected (4) ones left out
            for (JsonElement e : arr(r.me, "withdrawals")) {
                int state = num(e.getAsJsonObject(), "state");
                if (state != 2 && state != 4) total += num(e.getAsJsonObject(), "withdrawAmount");
            }
            page.addProperty("withdrawCount", total);
            return page;
        });
        s.on("wallet/new/queryBankInfo", r -> {
            // the bank is told by the card number's leading digits (its BIN); an unknown one finds none
            for (JsonElement e : s.state.getAsJsonArray("cardBins")) {
                if (!r.need("cardNo").startsWith(str(e.getAsJsonObject(), "prefix"))) continue;
                JsonObject v = e.getAsJsonObject().deepCopy();
                v.addProperty("cardNo", r.need("cardNo"));
                v.addProperty("userName", str(r.me, "fullname"));
                v.addProperty("phone", str(r.me, "phone"));
                return v;
            }
            return null;
        });
        s.on("wallet/details", r -> s.page(ledger(arr(r.me, "details"), r), r));
        s.on("wallet/bonus/details", r -> {
            JsonObject page = s.page(ledger(arr(r.me, "bonus"), r), r);
            page.addProperty("bonusBalance", num(obj(r.me, "account"), "bonusBalance"));
            page.addProperty("freezeBonusBalance", num(obj(r.me, "account"), "freezeBonusBalance"));
            return page;
        });
        s.on("wallet/new/freezeList", r -> s.page(reversed(arr(r.me, "freezes")), r));
        s.on("wallet/account/info", r -> {
            JsonObject acc = obj(r.me, "account");
            return o("id", r.myId(), "typeId", r.myId(), "typeTable", "worker", "balance", num(acc, "balance"),
                    "freezeAmount", num(acc, "balance4Freeze"), "overdraftLimit", 0, "withdrawAmount", num(acc, "balance4Dynamic"),
                    "aliAccount", str(r.me, "aliAccount"), "bankAccount", str(bank(r.me), "account"));
        });
        s.on("wallet/account/updateAlipay", r -> { r.me.addProperty("aliAccount", r.need("aliAccount")); return null; });
        s.on("wallet/balanceByOrder", r -> {
            JsonObject acc = obj(r.me, "account");
            int in = 0, out = 0; // this order's rows of the ledger
            for (JsonElement e : arr(r.me, "details")) {
                int amount = num(e.getAsJsonObject(), "amount");
                if (num(e.getAsJsonObject(), "orderId") == r.i("orderId", 0)) { if (amount > 0) in += amount; else out -= amount; }
            }
            return o("balance", num(acc, "balance"), "income", in, "expend", out, "freezeAmount", num(acc, "balance4Freeze"),
                    "bonusBalance", num(acc, "bonusBalance"), "bankCertifyState", r.me.has("bank") ? 1 : 0, "overdraftLimit", 0,
                    "withdrawAmount", num(acc, "balance4Dynamic"), "type_id", r.myId(), "type_table", "worker");
        });
        s.on("wallet/recharge/demand", r -> {
            String amount = r.need("amount");
            arr(r.me, "recharges").add(o("amount", amount, "rechargeType", r.s("rechargeType"), "createTime", now()));
            if ("2".equals(r.s("rechargeType"))) return s.wxPay();
            return "alipay_sdk=stand-in&total_amount=" + amount + "&out_trade_no=CZ" + s.next();
        });
        s.on("wallet/withdraw/demand", r -> {
            int amount = r.i("amount", 0);
            if (amount <= 0 || amount > num(obj(r.me, "account"), "balance")) throw new Refuse("余额不足");
            debit(r.me, amount, "提现");
            return null;
        });
        s.on("worker/index/balance", r -> {
            // the company's figures: the finished orders its workers took for it, and their prices
            List<JsonObject> company = finished(o -> bool(o, "isCompanyWorker") && s.staff(num(r.me, "companyId")).contains(num(o, "orderTakerId")));
            return o("workerBalance", num(obj(r.me, "account"), "balance"), "workerIncome", income(r.me), "workerOrders", finished(o -> Orders.role(o, r.myId()) != 0).size(),
                    "workerCompanyBalance", member(r.me) ? num(company(), "balance") : 0,
                    "workerCompanyIncome", company.stream().mapToInt(o -> num(o, "totalPrice")).sum(), "workerCompanyOrders", company.size());
        });
    }

    static JsonObject bank(JsonObject u) { return u.has("bank") ? u.getAsJsonObject("bank") : new JsonObject(); }

    /** Ledger rows newest first, of the type asked (0 income, 1 expenditure, any other all) within beginTime..endTime when sent. */
    static JsonArray ledger(JsonArray rows, Req r) {
        int type = r.i("type", 2);
        long from = r.s("beginTime") == null ? 0 : Maintenance.time(r.s("beginTime")), to = r.s("endTime") == null ? Long.MAX_VALUE : Maintenance.time(r.s("endTime"));
        JsonArray out = new JsonArray();
        for (JsonElement e : reversed(rows)) {
            int amount = num(e.getAsJsonObject(), "amount");
            long t = lng(e.getAsJsonObject(), "createTime");
            if ((type == 0 ? amount > 0 : type == 1 ? amount < 0 : true) && t >= from && t <= to) out.add(e);
        }
        return out;
    }

    static int income(JsonObject u) {
        int sum = 0;
        for (JsonElement e : arr(u, "details")) sum += Math.max(0, num(e.getAsJsonObject(), "amount"));
        return sum;
    }

    void debit(JsonObject u, int amount, String title) {
        JsonObject acc = obj(u, "account");
        acc.addProperty("balance", num(acc, "balance") - amount);
        arr(u, "details").add(o("title", title, "amount", -amount, "createTime", now()));
    }

    static void setPay(JsonObject u, String password) {
        JsonObject secret = obj(u, "secret");
        secret.addProperty("payPassword", password);
        secret.addProperty("payFailures", 0);
        secret.addProperty("payLockedUntil", 0);
    }

    /** failureState 1 right, 0 wrong (failureCount so far), 2 locked for failureExpire seconds. */
    static JsonObject verify(JsonObject u, String password) {
        JsonObject secret = obj(u, "secret");
        long left = (lng(secret, "payLockedUntil") - now()) / 1000;
        if (left > 0) return o("failureState", 2, "failureCount", PAY_TRIES, "failureExpire", left, "failureMsg", "支付密码已锁定");
        if (password.equals(str(secret, "payPassword"))) {
            secret.addProperty("payFailures", 0);
            return o("failureState", 1, "failureCount", 0, "failureExpire", 0, "failureMsg", "");
        }
        int failures = num(secret, "payFailures") + 1;
        secret.addProperty("payFailures", failures);
        if (failures < PAY_TRIES) return o("failureState", 0, "failureCount", failures, "failureExpire", 0, "failureMsg", "支付密码错误");
        secret.addProperty("payLockedUntil", now() + PAY_LOCK_SECONDS * 1000L);
        return o("failureState", 2, "failureCount", failures, "failureExpire", PAY_LOCK_SECONDS, "failureMsg", "支付密码已锁定");
    }

    static void checkPay(JsonObject u, String password) {
        JsonObject v = verify(u, password);
        if (num(v, "failureState") != 1) throw new Refuse(str(v, "failureMsg"));
    }

    // ---- Friends, invites, employees, company ----

    private void contacts() {
        s.on("worker/friends/list/worker", r -> people(arr(r.me, "friends")));
        s.on("worker/friends/list/company", r -> people(arr(r.me, "companyFriends")));
        s.on("worker/friends/delete/worker", r -> unfriend(r, "friends"));
        s.on("worker/friends/delete/company", r -> unfriend(r, "companyFriends"));
        s.on("invite/worker/firends", r -> invite(r, "2"));
        s.on("invite/worker/company/firends", r -> invite(r, "3"));
        s.on("invite/worker/employee", r -> invite(r, "1"));
        s.on("invite/invite/list", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : arr(s.state, "invites")) {
                JsonObject i = e.getAsJsonObject();
                if (num(i, "toUserId") == r.myId() && r.need("type").equals(str(i, "type")) && num(i, "state") == 0) {
                    JsonObject v = s.person(num(i, "fromUserId"));
                    v.addProperty("inviteId", num(i, "inviteId"));
                    out.add(v);
                }
            }
            return out;
        });
        s.on("invite/invite/accept", r -> {
            JsonObject i = invitation(r);
            if (num(i, "state") != 0) throw new Refuse("邀请已处理");
            i.addProperty("state", 1);
            int from = num(i, "fromUserId");
            switch (str(i, "type")) {
                case "2" -> { addId(r.me, from, "friends"); addId(s.user(from), r.myId(), "friends"); }
                case "3" -> { addId(r.me, from, "companyFriends"); addId(s.user(from), r.myId(), "companyFriends"); }
                default -> {
                    JsonObject inviter = s.user(from);
                    r.me.addProperty("companyId", num(inviter, "companyId"));
                    r.me.addProperty("companyName", str(inviter, "companyName"));
                    r.me.addProperty("auth", num(i, "auth"));
                }
            }
            return null;
        });
        s.on("invite/clear", r -> { invitation(r).addProperty("state", 2); return null; });
        s.on("worker/company/employee/list", r -> {
            JsonArray out = new JsonArray();
            for (int id : s.staff(num(r.me, "companyId"))) out.add(s.person(id));
            return out;
        });
        s.on("worker/company/employee/detail", r -> s.person(r.i("userId", 0)));
        s.on("worker/company/employee/user/auth", r -> num(employee(r), "auth"));
        s.on("worker/company/employee/auths/set", r -> { employee(r).addProperty("auth", r.i("auth", 0)); return null; });
        s.on("worker/company/employee/disable", r -> {
            JsonObject u = employee(r);
            u.addProperty("companyId", -1);
            u.addProperty("companyName", "");
            u.addProperty("auth", 0);
            return null;
        });
    }

    JsonArray people(JsonArray ids) {
        JsonArray out = new JsonArray();
        for (JsonElement e : ids) out.add(s.person(e.getAsInt()));
        return out;
    }

    Object unfriend(Req r, String list) {
        int id = r.i("friendId", 0);
        if (!remove(arr(r.me, list), id)) throw new Refuse("好友不存在");
        JsonObject other = s.user(id);
        if (other != null) remove(arr(other, list), r.myId());
        return null;
    }

    static boolean remove(JsonArray ids, int id) {
        for (int i = 0; i < ids.size(); i++) if (ids.get(i).getAsInt() == id) { ids.remove(i); return true; }
        return false;
    }

    static void addId(JsonObject u, int id, String list) {
        if (u != null && !arr(u, list).contains(new JsonPrimitive(id))) arr(u, list).add(id);
    }

    Object invite(Req r, String type) {
        int sent = 0;
        for (String phone : r.need("phones").split("[,，\\s]+")) {
            JsonObject u = s.userByPhone(phone.trim());
            if (u == null || u == r.me) continue;
            arr(s.state, "invites").add(o("inviteId", s.next(), "type", type, "fromUserId", r.myId(), "toUserId", num(u, "userId"),
                    "auth", r.i("auth", 0), "state", 0, "createTime", now()));
            sent++;
        }
        if (sent == 0) throw new Refuse("该用户尚未注册");
        return null;
    }

    JsonObject invitation(Req r) {
        JsonObject i = find(arr(s.state, "invites"), "inviteId", r.need("inviteId"));
        if (i == null || num(i, "toUserId") != r.myId()) throw new Refuse("邀请不存在");
        return i;
    }

    /** A user of the caller's company; the rights (auth) set for them are their own. */
    JsonObject employee(Req r) {
        JsonObject u = s.user(r.i("userId", 0));
        if (u == null || !s.staff(num(r.me, "companyId")).contains(num(u, "userId"))) throw new Refuse("员工不存在");
        return u;
    }

    // ---- Abilities (service catalogue) and certificates ----

    private void abilities() {
        s.on("worker/ability/list", r -> {
            String kw = r.s("keyword");
            JsonArray out = new JsonArray();
            for (JsonElement e : arr(r.me, r.i("type", 1) == 1 ? "abilities" : "proficient")) {
                JsonObject c = find(s.state.getAsJsonArray("serviceCatalog"), "id", e.getAsInt());
                if (c == null || (kw != null && !kw.isEmpty() && !str(c, "name").contains(kw))) continue;
                JsonObject v = view(c);
                v.addProperty("serviceCatalogId", num(c, "id"));
                out.add(v);
            }
            return s.page(out, r);
        });
        s.on("worker/ability/platform/catalog", r -> {
            JsonArray mine = arr(r.me, r.i("type", 1) == 1 ? "abilities" : "proficient"), out = new JsonArray();
            for (JsonElement e : s.state.getAsJsonArray("serviceCatalog")) {
                JsonObject c = e.getAsJsonObject();
                if (num(c, "pid") != r.i("pid", 0)) continue;
                JsonObject v = view(c);
                v.addProperty("selected", mine.contains(c.get("id")));
                out.add(v);
            }
            return out;
        });
        s.on("worker/ability/add", r -> addAll(r, "abilities"));
        s.on("worker/ability/proficientAdd", r -> addAll(r, "proficient"));
        s.on("worker/ability/del", r -> { if (!remove(arr(r.me, "abilities"), r.i("id", 0))) throw new Refuse("能力不存在"); return null; });
        s.on("worker/ability/proficientDel", r -> {
            if (!remove(arr(r.me, "proficient"), r.i("serviceCatalogId", 0))) throw new Refuse("能力不存在");
            return null;
        });
        s.on("worker/ability/haveServiceCatalog", r -> arr(r.me, "abilities").size() > 0);
        s.on("worker/qualification/list", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : arr(r.me, "certificates")) if (num(e.getAsJsonObject(), "type") == r.i("roleType", 1)) out.add(e);
            return s.page(out, r);
        });
        s.on("worker/qualification/add", r -> {
            String images = r.need("images");
            arr(r.me, "certificates").add(o("id", s.next(), "name", r.need("name"), "image", images,
                    "type", r.i("type", 1), "state", 0, "reviewRemark", "", "createTime", now()));
            return "提交成功";
        });
        s.on("worker/qualification/del", r -> {
            int before = arr(r.me, "certificates").size();
            removeIf(arr(r.me, "certificates"), c -> num(c, "id") == r.i("id", 0));
            if (before == arr(r.me, "certificates").size()) throw new Refuse("证书不存在");
            return "删除成功";
        });
    }

    Object addAll(Req r, String list) {
        for (int id : ids(r.need("ids"))) {
            if (find(s.state.getAsJsonArray("serviceCatalog"), "id", id) == null) throw new Refuse("目录不存在：" + id);
            addId(r.me, id, list);
        }
        return null;
    }

    // ---- Asset catalogue and devices (read-only) ----

    private void catalogue() {
        s.on("api/asset/assetCatalogList", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : s.state.getAsJsonArray("assetCatalog")) if (num(e.getAsJsonObject(), "pid") == r.i("id", 0)) out.add(e);
            return out;
        });
        s.on("api/asset/device/list", r -> s.page(devices(r.s("keyword"), r.i("platformSystemId", 0)), r));
        s.on("api/asset/device/item", r -> device(r));
        s.on("api/asset/parameters", r -> {
            // the asset's parameters, the values this device has (when one is sent) selected
            JsonElement params = s.state.getAsJsonObject("assetParameters").get(r.need("assetId"));
            JsonObject device = find(s.state.getAsJsonArray("devices"), "id", r.s("deviceId"));
            JsonArray out = params == null ? new JsonArray() : params.getAsJsonArray().deepCopy();
            for (JsonElement p : out)
                for (JsonElement v : p.getAsJsonObject().getAsJsonArray("values"))
                    v.getAsJsonObject().addProperty("selected", device != null && device.has("parameterValueIds")
                            && device.getAsJsonArray("parameterValueIds").contains(v.getAsJsonObject().get("parameterValueId")));
            return out;
        });
        s.on("api/asset/platformAssetFAQList", r -> {
            JsonElement faqs = s.state.getAsJsonObject("assetFaqs").get(r.need("id"));
            return faqs == null ? new JsonArray() : faqs;
        });
    }

    /** systemId: a system, or the catalog the asset pickers send as platformSystemId. */
    JsonArray devices(String keyword, int systemId) {
        JsonArray out = new JsonArray();
        for (JsonElement e : s.state.getAsJsonArray("devices")) {
            JsonObject d = e.getAsJsonObject();
            if ((keyword == null || str(d, "name").contains(keyword)) && (systemId <= 0 || num(d, "systemId") == systemId || num(d, "parentCatalogId") == systemId)) out.add(d);
        }
        return out;
    }

    JsonObject device(Req r) {
        JsonObject d = find(s.state.getAsJsonArray("devices"), "id", r.need("id"));
        if (d == null) throw new Refuse("设备不存在");
        return d;
    }
}
