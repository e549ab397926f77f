// Stand-in for the app's backend: one handler per route of http/Api/Api.java (path under
// /EveryoneMatch/), reading the form fields, query parameters and multipart parts written there
// and answering in the envelope that http/Api/Response carries.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import backend.Backend.Bill;
import backend.Backend.Card;
import backend.Backend.Comment;
import backend.Backend.Detail;
import backend.Backend.Fail;
import backend.Backend.Hall;
import backend.Backend.Match;
import backend.Backend.Msg;
import backend.Backend.Player;
import backend.Backend.Star;
import backend.Backend.Unit;
import backend.Backend.User;

import static backend.Backend.GRADES;
import static backend.Backend.LETTERS;
import static backend.Backend.SIGN_OPEN;
import static backend.Backend.fmt;
import static backend.Backend.md5;
import static backend.Backend.money;
import static backend.Backend.nick;
import static backend.Backend.o;

class Routes {
    /** One request: query parameters and form fields together, uploaded parts, and the host asked. */
    static class Req {
        final Map<String, String> params = new HashMap<>();
        final Map<String, byte[]> files = new HashMap<>();
        final Map<String, String> fileNames = new HashMap<>();
        String base = "";

        String s(String k) {
            String v = params.get(k);
            return v == null ? "" : v;
        }

        int i(String k) {
            try {
                return Integer.parseInt(s(k).trim());
            } catch (NumberFormatException e) {
                throw new Fail("参数错误：" + k);
            }
        }

        double d(String k) {
            try {
                return Double.parseDouble(s(k).trim());
            } catch (NumberFormatException e) {
                return 0;
            }
        }
    }

    interface Handler {
        JsonObject handle(Req r);
    }

    static final String PAY_KEY = "cuehall-standin-pay-key";

    final Backend b;
    final Map<String, Handler> routes = new HashMap<>();
    private Req req;

    Routes(Backend backend) {
        this.b = backend;
        user();
        match();
        pay();
        hall();
    }

    /** Runs a route under the backend's lock and wraps a rule failure as state "0". */
    JsonObject call(String path, Req r) {
        Handler h = routes.get(path);
        if (h == null) {
            return fail("接口不存在：" + path);
        }
        synchronized (b) {
            req = r;
            try {
                b.tick();
                return h.handle(r);
            } catch (Fail f) {
                return fail(f.getMessage());
            }
        }
    }

    static JsonObject ok(String context) {
        return o("state", "1", "context", context);
    }

    static JsonObject rows(JsonElement rows) {
        return o("state", "1", "rowsData", rows);
    }

    static JsonObject result(JsonElement result) {
        return o("state", "1", "returnResult", result);
    }

    static JsonObject fail(String msg) {
        return o("state", "0", "showMessage", msg);
    }

    /** Stored pictures are kept as server paths and handed out on the host the app asked. */
    String img(String path) {
        return path == null || path.isEmpty() || path.startsWith("http") ? (path == null ? "" : path) : req.base + path;
    }

    // ------------------------------------------------------------------ users

    JsonObject userJson(User u) {
        return o("useraccount", u.account, "nickname", u.nickname, "userimg", img(u.userimg), "realimg", img(u.realimg),
                "isrealimg", u.isrealimg, "isrealname", u.isrealname, "gradeid", String.valueOf(u.gradeid), "point", u.point,
                "mobilephone", u.account);
    }

    JsonObject userInfoJson(User u) {
        return o("useraccount", u.account, "nickname", u.nickname, "gender", u.gender, "birthday", u.birthday, "city", u.city,
                "mobilephone", u.account);
    }

    JsonObject loginJson(User u) {
        JsonObject user = userJson(u);
        // The signed-in user's own password hash: the app keeps it for its auto-login (SharePreferenceUtil.saveUserInfo).
        user.addProperty("userpassword", u.password);
        return o("user", user, "userInfo", userInfoJson(u), "useraccount", u.account, "password", u.password);
    }

    String saveUpload(Req r) {
        byte[] data = r.files.get("file");
        if (data == null || data.length == 0) {
            throw new Fail("上传失败");
        }
        String name = r.fileNames.get("file");
        String ext = name != null && name.lastIndexOf('.') > 0 ? name.substring(name.lastIndexOf('.')) : ".jpg";
        String stored = Backend.newToken() + ext.toLowerCase();
        b.uploads.put(stored, data);
        return "/resources/upload/" + stored;
    }

    double star(String account) {
        int n = 0, sum = 0;
        for (Star s : b.stars) {
            if (s.account.equals(account)) {
                n++;
                sum += s.star;
            }
        }
        return n == 0 ? 0 : Math.round(sum * 10.0 / n) / 10.0;
    }

    int ranking(User u) {
        int rank = 1;
        for (User o : b.users.values()) {
            if (o.point > u.point) {
                rank++;
            }
        }
        return rank;
    }

    /** Games won and frames won over all finished games. */
    int[] record(String account) {
        int chang = 0, ju = 0;
        for (Detail d : b.details.values()) {
            if ("2".equals(d.state)) {
                if (account.equals(d.source)) {
                    chang += d.sourcescore > d.targetscore ? 1 : 0;
                    ju += d.sourcescore;
                } else if (account.equals(d.target)) {
                    chang += d.targetscore > d.sourcescore ? 1 : 0;
                    ju += d.targetscore;
                }
            }
        }
        return new int[]{chang, ju};
    }

    JsonObject gradeJson(User u) {
        int[] rec = record(u.account);
        return o("useraccount", u.account, "nickname", u.nickname, "userimg", img(u.userimg), "gradeid", String.valueOf(u.gradeid),
                "gradename", GRADES[u.gradeid], "point", u.point, "ranking", ranking(u), "star", star(u.account),
                "winchang", rec[0], "winju", rec[1]);
    }

    void user() {
        routes.put("ws/rest/user/login", r -> {
            User u = b.users.get(r.s("username"));
            if (u == null || !u.password.equalsIgnoreCase(r.s("password"))) {
                throw new Fail("账号或密码错误");
            }
            return result(loginJson(u));
        });
        routes.put("ws/rest/user/updateUser", r -> {
            User u = b.user(r.s("useraccount"));
            if (r.s("userpassword").isEmpty()) {
                throw new Fail("密码不能为空");
            }
            u.password = r.s("userpassword");
            return ok("密码已重置");
        });
        routes.put("ws/rest/user/uploadRealimg", r -> {
            User u = b.user(r.s("useraccount"));
            u.realimg = saveUpload(r);
            // The hall's check of the photo is passed at once here.
            u.isrealimg = "1";
            return ok(img(u.realimg));
        });
        routes.put("ws/rest/user/uploadFictitiousImg", r -> {
            String path = saveUpload(r);
            User u = b.users.get(r.s("useraccount"));
            if (u != null) {
                u.userimg = path;
            }
            return ok(img(path));
        });
        routes.put("ws/rest/user/improveInformations", r -> {
            User u = b.user(r.s("useraccount"));
            if (!r.s("nickname").isEmpty()) {
                u.nickname = r.s("nickname");
            }
            if (!r.s("gender").isEmpty()) {
                u.gender = r.s("gender");
            }
            if (!r.s("birthday").isEmpty()) {
                u.birthday = r.s("birthday");
            }
            if (!r.s("city").isEmpty()) {
                u.city = r.s("city");
            }
            return ok("修改成功");
        });
        routes.put("ws/rest/user/updatePassWord", r -> {
            User u = b.user(r.s("useraccount"));
            if (!u.password.equalsIgnoreCase(r.s("oldpassword"))) {
                throw new Fail("原密码错误");
            }
            u.password = r.s("newpassword");
            return ok("修改成功");
        });
        routes.put("ws/rest/user/checkUserRegist", r -> {
            if (b.users.containsKey(r.s("useraccount"))) {
                throw new Fail("该手机号已注册");
            }
            return ok("该手机号可以注册");
        });
        routes.put("ws/rest/user/register", r -> {
            String account = r.s("useraccount");
            if (account.isEmpty() || r.s("password").isEmpty()) {
                throw new Fail("账号或密码不能为空");
            }
            if (b.users.containsKey(account)) {
                throw new Fail("该手机号已注册");
            }
            User u = new User();
            u.account = account;
            u.password = r.s("password");
            u.nickname = r.s("nickname");
            u.gender = r.s("gender");
            u.userimg = r.s("userimg");
            u.createtime = b.now();
            b.users.put(account, u);
            return ok("注册成功");
        });
        routes.put("ws/rest/user/checkAccountBindingWxStatus", r -> {
            User u = b.user(r.s("useraccount"));
            boolean bound = u.openid != null;
            return result(o("status", bound ? "1" : "0", "nickname", bound ? u.wxnickname : "", "logintype", r.s("logintype")));
        });
        routes.put("ws/rest/user/checkBindingStatus", r -> {
            User u = byOpenid(r.s("openid"));
            if (u == null) {
                throw new Fail("该微信未绑定账号");
            }
            return ok(u.account);
        });
        routes.put("ws/rest/user/toGrantWx", r -> {
            if (r.s("code").isEmpty()) {
                throw new Fail("授权失败");
            }
            // The code from the WeChat stand-in names the WeChat user; the token is ours.
            String openid = "wx" + md5(r.s("code")).substring(0, 26);
            User bound = byOpenid(openid);
            String token = Backend.newToken();
            b.wxTokens.put(token, openid);
            JsonObject bean = o("token", token, "refreshtoken", Backend.newToken(), "openid", openid,
                    "unionid", openid, "useraccount", bound == null ? "" : bound.account);
            return result(bean);
        });
        routes.put("ws/rest/user/registerOfThird", r -> {
            String openid = r.s("openid");
            if (openid.isEmpty()) {
                throw new Fail("绑定失败");
            }
            User other = byOpenid(openid);
            User u = b.users.get(r.s("useraccount"));
            if (other != null && other != u) {
                throw new Fail("该微信已绑定其他账号");
            }
            if (u == null) {
                if (r.s("useraccount").isEmpty() || r.s("password").isEmpty()) {
                    throw new Fail("账号或密码不能为空");
                }
                u = new User();
                u.account = r.s("useraccount");
                u.password = r.s("password");
                u.nickname = r.s("nickname");
                u.gender = r.s("sex");
                u.userimg = r.s("userimg");
                u.createtime = b.now();
                b.users.put(u.account, u);
            } else if (!u.password.equalsIgnoreCase(r.s("password"))) {
                throw new Fail("账号或密码错误");
            }
            u.openid = openid;
            u.wxnickname = r.s("nickname");
            u.wxtoken = r.s("token");
            return ok("绑定成功");
        });
        routes.put("ws/rest/user/loginOfThird", r -> {
            User u = byOpenid(r.s("openid"));
            if (u == null) {
                throw new Fail("该微信未绑定账号");
            }
            u.wxtoken = r.s("token");
            return result(loginJson(u));
        });
        routes.put("ws/rest/user/cancelBindingWithWx", r -> {
            User u = b.user(r.s("useraccount"));
            if (u.openid == null) {
                throw new Fail("未绑定微信");
            }
            u.openid = null;
            u.wxnickname = null;
            u.wxtoken = null;
            return ok("解绑成功");
        });
        routes.put("ws/rest/user/getHonoursByUserKey", r -> {
            User u = b.user(r.s("useraccount"));
            JsonArray list = new JsonArray();
            for (Match m : b.matches.values()) {
                Player p = b.player(m, u.account);
                if ("finished".equals(m.stage) && p != null && p.rank >= 1 && p.rank <= 3) {
                    list.add(o("honourid", m.id + "-" + p.rank, "honourname", m.name, "username", u.nickname, "userid", u.account,
                            "honourtime", String.valueOf(m.begin), "matchplanname", m.name + "-" + m.id, "matchplanid", String.valueOf(m.id),
                            "medaldate", fmt(m.begin, "yyyy.MM.dd"), "honourtype", String.valueOf(p.rank), "gradeid", String.valueOf(p.rewardgrade)));
                }
            }
            for (Backend.Honour h : b.honours) {
                if (h.account.equals(u.account)) {
                    list.add(o("honourid", "h" + b.honours.indexOf(h), "honourname", h.matchname, "username", u.nickname, "userid", u.account,
                            "honourtime", String.valueOf(h.time), "matchplanname", h.matchname, "matchplanid", "",
                            "medaldate", fmt(h.time, "yyyy.MM.dd"), "honourtype", String.valueOf(h.rank), "gradeid", String.valueOf(h.gradeid)));
                }
            }
            return rows(list);
        });
        routes.put("ws/rest/user/getMatchReportByUserKey", r -> result(gradeJson(b.user(r.s("useraccount")))));
        routes.put("ws/rest/user/getUserGradeByUserKey", r -> result(gradeJson(b.user(r.s("useraccount")))));
        routes.put("ws/rest/user/getMatchsByUserKey", r -> {
            User u = b.user(r.s("useraccount"));
            JsonArray list = new JsonArray();
            for (Match m : b.matches.values()) {
                Player p = b.player(m, u.account);
                if (p != null) {
                    boolean done = "finished".equals(m.stage);
                    list.add(o("id", m.id, "matchid", String.valueOf(m.id), "matchname", m.name, "createtime", String.valueOf(m.begin),
                            "entrycode", m.hall.hallname, "state", done ? "2" : "regist".equals(m.stage) ? "0" : "1",
                            "gradestate", done ? p.gradestate : "", "rewardgrade", String.valueOf(p.rewardgrade),
                            "gradename", GRADES[done ? p.rewardgrade : p.entryGrade]));
                }
            }
            return rows(list);
        });
        routes.put("ws/rest/user/getUserCard", r -> {
            User u = b.user(r.s("useraccount"));
            JsonArray list = new JsonArray();
            for (Card c : b.cards.values()) {
                if (c.account.equals(u.account)) {
                    list.add(cardJson(c, u));
                }
            }
            return rows(list);
        });
        routes.put("ws/rest/user/getDefaultCard", r -> {
            User u = b.user(r.s("useraccount"));
            Card c = b.payingCard(u.account);
            if (c == null) {
                throw new Fail("暂无会员卡");
            }
            return result(cardJson(c, u));
        });
        routes.put("ws/rest/user/setDefaultCard", r -> {
            User u = b.user(r.s("useraccount"));
            Card c = b.cards.get(r.i("id"));
            if (c == null || !c.account.equals(u.account)) {
                throw new Fail("会员卡不存在");
            }
            u.defaultCard = c.id;
            return ok("设置成功");
        });
        routes.put("ws/rest/user/getUserMatchCardByUserKey", r -> {
            User u = b.user(r.s("useraccount"));
            Match m = b.currentMatch(u.account);
            if (m == null) {
                throw new Fail("您还没有报名赛事");
            }
            return result(matchCard(m, b.player(m, u.account), u));
        });
        routes.put("ws/rest/user/queryUserCommentsByUseraccount", r -> {
            User u = b.user(r.s("useraccount"));
            JsonArray list = new JsonArray();
            for (Star s : b.stars) {
                if (s.account.equals(u.account)) {
                    // An anonymous rating ("0") goes out without the rater.
                    User c = "0".equals(s.visible) ? null : b.users.get(s.commentator);
                    Detail d = b.details.get(s.mdid);
                    list.add(o("commentatorimg", c == null ? "" : img(c.userimg), "commentatornick", c == null ? "" : nick(c),
                            "matchname", d == null ? "" : d.match.name,
                            "userStarComment", o("useraccount", s.account, "commentator", c == null ? "" : s.commentator, "starnum", s.star,
                                    "comment", s.comment, "commentvisible", s.visible, "mdid", s.mdid, "createtime", String.valueOf(s.time))));
                }
            }
            return result(o("userGrade", gradeJson(u), "userComments", list));
        });
        routes.put("ws/rest/user/addStarComment", r -> {
            // useraccount is the player rated, commentator the one who rates.
            User rated = b.user(r.s("useraccount"));
            User rater = b.user(r.s("commentator"));
            Detail d = b.detail(r.i("mdid"));
            if (!(d.source.equals(rated.account) && d.target.equals(rater.account))
                    && !(d.target.equals(rated.account) && d.source.equals(rater.account))) {
                throw new Fail("只能评价本场对手");
            }
            for (Star s : b.stars) {
                if (s.mdid == d.id && s.commentator.equals(rater.account)) {
                    // The app knows this message by its text.
                    throw new Fail("已经评论");
                }
            }
            int n;
            try {
                n = (int) Math.round(Double.parseDouble(r.s("starnum")));
            } catch (NumberFormatException e) {
                throw new Fail("请选择星级");
            }
            Star s = new Star();
            s.account = rated.account;
            s.commentator = rater.account;
            s.comment = r.s("comment");
            s.visible = r.s("commentvisible").isEmpty() ? "1" : r.s("commentvisible");
            s.star = Math.max(1, Math.min(5, n));
            s.mdid = d.id;
            s.time = b.now();
            b.stars.add(s);
            return ok("评价成功");
        });
    }

    /**
     * WeChat's user-info service (https://api.weixin.qq.com/sns/userinfo), answered here for the
     * WeChat stand-in's users: a token from toGrantWx gives its WeChat user's profile, any other
     * token WeChat's error.
     */
    JsonObject wxUserInfo(Req r) {
        synchronized (b) {
            String openid = r.s("openid");
            if (!openid.equals(b.wxTokens.get(r.s("access_token")))) {
                // Every access token that toGrantWx did not hand out for this openid gets this one
                // answer here. WeChat's own service returns different error codes for an invalid
                // or expired access token and for a wrong openid.
                return o("errcode", 40003, "errmsg", "invalid openid");
            }
            // The profile is built from the openid alone, with sex always 1 and an empty
            // headimgurl. WeChat's own answer gives each user's real data and also carries
            // province, city, country and privilege, which this answer leaves out.
            return o("openid", openid, "nickname", "微信用户" + openid.substring(openid.length() - 4), "sex", 1,
                    "headimgurl", "", "unionid", openid);
        }
    }

    User byOpenid(String openid) {
        for (User u : b.users.values()) {
            if (openid.equals(u.openid)) {
                return u;
            }
        }
        return null;
    }

    JsonObject cardJson(Card c, User u) {
        Card current = b.payingCard(u.account);
        return o("id", c.id, "code", "card" + c.id, "cardnum", c.cardnum, "useraccount", c.account, "cardname", c.cardname,
                "discount", c.discount, "balance", String.valueOf(c.balance), "state", c.state,
                "isdefault", current != null && current.id == c.id ? "1" : "0");
    }

    // ------------------------------------------------------------------ matches

    double distance(Match m, Req r, String latKey, String lngKey) {
        double lat = r.d(latKey), lng = r.d(lngKey);
        return Math.round(Backend.km(lat, lng, Double.parseDouble(m.hall.latitude), Double.parseDouble(m.hall.longitude)) * 10) / 10.0;
    }

    String prize(Match m) {
        return money(Double.parseDouble(m.firstmoney) + Double.parseDouble(m.secondmoney) + Double.parseDouble(m.thirdmoney));
    }

    String stageCode(Match m) {
        return "regist".equals(m.stage) ? "0" : "group".equals(m.stage) ? "1" : "knockout".equals(m.stage) ? "2" : "3";
    }

    JsonObject matchListItem(Match m, String viewer, double km) {
        String state = b.userState(m, viewer);
        return o("id", m.id, "name", m.name, "hallid", String.valueOf(m.hall.id), "hallimg", img(m.hall.hallimg), "hallname", m.hall.hallname,
                "halladdress", m.hall.address, "distance", km, "players", m.players.size(), "limitperson", m.limit,
                "matchimg", img(m.matchimg), "type", m.gradeid, "state", state, "money", prize(m),
                "begintime", fmt(m.begin, "yyyy.MM.dd  HH:mm:ss"), "startDate", fmt(m.begin, "yyyy.MM.dd"),
                "activitestate", stageCode(m), "issignup", "0".equals(state) ? "1" : "0", "activitietype", state, "returnstate", state);
    }

    JsonObject matchInfo(Match m, String viewer, double km) {
        JsonObject j = matchListItem(m, viewer, km);
        j.addProperty("begintime", fmt(m.begin, "yyyy.MM.dd HH:mm:ss"));
        j.addProperty("hallid", m.hall.id);
        j.addProperty("describe", m.describe);
        j.addProperty("commentcount", m.comments.size());
        j.addProperty("longitude", Double.parseDouble(m.hall.longitude));
        j.addProperty("latitude", Double.parseDouble(m.hall.latitude));
        j.addProperty("systemtime", fmt(b.now(), "yyyy.MM.dd-HH:mm:ss"));
        j.addProperty("startTime", fmt(m.begin, "yyyy.MM.dd-HH:mm:ss"));
        j.addProperty("startdate", fmt(m.begin, "yyyy.MM.dd"));
        j.addProperty("startSign", fmt(m.begin - SIGN_OPEN, "MM.dd HH:mm"));
        j.addProperty("endSign", fmt(m.begin, "MM.dd HH:mm"));
        j.addProperty("startMatchTime", fmt(m.begin, "MM.dd HH:mm"));
        j.addProperty("firstmoney", m.firstmoney);
        j.addProperty("secondmoney", m.secondmoney);
        j.addProperty("thirdmoney", m.thirdmoney);
        j.addProperty("gradeid", m.gradeid);
        j.addProperty("starttime", m.begin);
        j.addProperty("stage", m.stage);
        return j;
    }

    JsonObject matchCard(Match m, Player p, User u) {
        return o("id", m.id, "matchid", m.id, "matchname", m.name, "useraccount", u.account, "nickname", nick(u),
                "userimg", img(u.realimg), "hallname", m.hall.hallname, "halladdress", m.hall.address,
                "starttime", fmt(m.begin, "yyyy.MM.dd HH:mm"), "isrealimg", u.isrealimg, "isrealname", u.isrealname,
                "realstate", u.isrealname, "gradestate", p.gradestate, "iscancel", "0", "gradeid", String.valueOf(u.gradeid),
                "ranking", p.rank, "state", b.userState(m, u.account));
    }

    /** One game as MatchDetail / MatchDetailAgainst read it; isNoPay is the viewer's bill state. */
    JsonObject detailJson(Detail d, String viewer) {
        User s = b.users.get(d.source), t = b.users.get(d.target);
        boolean done = "2".equals(d.state);
        String isNoPay = "0";
        for (Bill bill : b.bills.values()) {
            if (bill.detail == d && bill.account.equals(viewer)) {
                isNoPay = !bill.paid ? "1" : "1".equals(d.state) ? "2" : "0";
            }
        }
        String roundName = "group".equals(d.round) ? d.slot + "组小组赛" : "16".equals(d.round) ? "16强" : "8".equals(d.round) ? "8强"
                : "4".equals(d.round) ? "半决赛" : "2".equals(d.round) ? "决赛" : "季军赛";
        return o("id", d.id, "matchid", d.match.id, "matchname", d.match.name, "unitid", d.unit == null ? null : d.unit.id,
                "unitcode", d.unit == null ? "0" : d.unit.code, "hallid", d.match.hall.id, "hallname", d.match.hall.hallname,
                "name", roundName, "groupname", d.slot, "roundcode", d.round,
                "starttime", d.unit == null ? "" : String.valueOf(d.start), "endtime", d.end == 0 ? "" : String.valueOf(d.end),
                "createtime", String.valueOf(d.created), "state", d.state,
                "sourceaccount", d.source, "sourceimg", s == null ? "" : img(s.realimg.isEmpty() ? s.userimg : s.realimg),
                "sourcenick", s == null ? "" : nick(s), "sourceentrycode", s == null ? "0" : String.valueOf(s.gradeid),
                "sourcegradeid", s == null ? "0" : String.valueOf(s.gradeid), "sourcescore", String.valueOf(d.sourcescore),
                "targetaccount", d.target, "targetimg", t == null ? "" : img(t.realimg.isEmpty() ? t.userimg : t.realimg),
                "targetnick", t == null ? "" : nick(t), "targetentrycode", t == null ? "0" : String.valueOf(t.gradeid),
                "targetgradeid", t == null ? "0" : String.valueOf(t.gradeid), "targetscore", String.valueOf(d.targetscore),
                "order", d.id, "tableNum", d.unit == null ? 0 : Integer.parseInt(d.unit.code),
                "matchType", d.knockout() ? "1" : "0", "isNoPay", isNoPay,
                "score", d.sourcescore + ":" + d.targetscore, "winnerNick", done ? nick(b.users.get(d.winner())) : "",
                "winnerAccount", done ? d.winner() : "");
    }

    /** A player's line in a standing or result list (MatchResult); groupcode is the group's letter and the player's place in it, "A1". */
    JsonObject resultJson(Match m, Player p) {
        User u = b.users.get(p.account);
        int[] st = b.standing(m, p.account);
        return o("id", b.accounts(m).indexOf(p.account) + 1, "matchid", m.id, "useraccount", p.account, "nickname", nick(u),
                "userimg", img(u.realimg.isEmpty() ? u.userimg : u.realimg), "groupcode", p.group.isEmpty() ? "" : p.group + (b.groupMembers(m, p.group).indexOf(p) + 1), "winchang", st[0],
                "winju", st[1], "ranking", String.valueOf(p.rank), "money", p.money, "iscancel", "0",
                "gradestate", p.gradestate.isEmpty() ? "0" : p.gradestate, "rewardgrade", p.rewardgrade,
                "gradeid", String.valueOf(u.gradeid));
    }

    Player playerIn(Match m, String account) {
        Player p = b.player(m, account);
        if (p == null) {
            throw new Fail("您未参加该赛事");
        }
        return p;
    }

    void match() {
        routes.put("ws/rest/match/selectMatchsByHallKeys", r -> {
            String viewer = r.s("useraccount");
            String order = r.s("orderType");
            Match mine = b.currentMatch(viewer);
            List<Match> list = new ArrayList<>(b.matches.values());
            list.sort((x, y) -> {
                // The app reads the viewer's own state from the first row, so the viewer's match leads.
                if (x == mine || y == mine) {
                    return x == mine ? -1 : 1;
                }
                if ("2".equals(order)) {
                    return Double.compare(distance(x, r, "myLatTemp", "myLngTemp"), distance(y, r, "myLatTemp", "myLngTemp"));
                }
                if ("1".equals(order)) {
                    return Long.compare(x.begin, y.begin);
                }
                int sx = stageCode(x).equals("0") ? 0 : stageCode(x).equals("3") ? 2 : 1;
                int sy = stageCode(y).equals("0") ? 0 : stageCode(y).equals("3") ? 2 : 1;
                return sx != sy ? sx - sy : sx == 2 ? Long.compare(y.begin, x.begin) : Long.compare(x.begin, y.begin);
            });
            JsonArray page = new JsonArray();
            int from = Math.max(0, r.i("limitStartNum"));
            for (int i = from; i < Math.min(list.size(), from + Backend.PAGE); i++) {
                page.add(matchListItem(list.get(i), viewer, distance(list.get(i), r, "myLatTemp", "myLngTemp")));
            }
            return rows(page);
        });
        routes.put("ws/rest/match/selectMatchDetailByPrimaryKey", r -> {
            Match m = b.match(r.i("matchid"));
            return result(matchInfo(m, r.s("useraccount"), distance(m, r, "myLat", "myLng")));
        });
        routes.put("ws/rest/match/selectMatchPlayers", r -> {
            Match m = b.match(r.i("matchid"));
            JsonArray list = new JsonArray();
            for (Player p : m.players) {
                User u = b.users.get(p.account);
                list.add(o("id", list.size() + 1, "matchid", m.id, "useraccount", u.account, "nickname", nick(u),
                        "userimg", img(u.userimg), "ranking", p.rank, "gradeid", String.valueOf(u.gradeid),
                        "registtime", fmt(p.registTime, "yyyy.MM.dd HH:mm")));
            }
            return rows(list);
        });
        routes.put("ws/rest/match/selectCommentsByMatchKey", r -> {
            Match m = b.match(r.i("matchid"));
            JsonArray list = new JsonArray();
            for (int i = m.comments.size() - 1; i >= 0; i--) {
                Comment c = m.comments.get(i);
                User u = b.users.get(c.account);
                list.add(o("id", i + 1, "matchid", m.id, "useraccount", c.account, "nickname", nick(u), "userimg", img(u.userimg),
                        "comment", c.comment, "replytime", fmt(c.time, "yyyy.MM.dd HH:mm")));
            }
            return rows(list);
        });
        routes.put("ws/rest/match/addMatchComment", r -> {
            if (r.s("comment").trim().isEmpty()) {
                throw new Fail("评论内容不能为空");
            }
            b.addComment(r.s("useraccount"), r.i("matchid"), r.s("comment"));
            return ok("评论成功");
        });
        routes.put("ws/rest/match/checkMatchRegist", r -> {
            b.checkCanRegist(b.user(r.s("useraccount")), b.match(r.i("matchid")));
            return ok("可以报名");
        });
        routes.put("ws/rest/match/regist", r -> {
            Player p = b.regist(r.s("useraccount"), r.i("matchid"));
            Match m = b.match(r.i("matchid"));
            return result(matchCard(m, p, b.user(p.account)));
        });
        routes.put("ws/rest/match/cancelRegist", r -> {
            User u = b.user(r.s("useraccount"));
            Match m = b.match(r.i("matchid"));
            Player p = playerIn(m, u.account);
            if (!"regist".equals(m.stage)) {
                throw new Fail("比赛已开始，不能取消报名");
            }
            m.players.remove(p);
            b.notifyAll(b.accounts(m), m, nick(u) + "取消了报名");
            b.send(u.account, o("type", "update", "matchid", String.valueOf(m.id), "content", "已取消报名", "createtime", b.now()));
            return ok("取消报名成功");
        });
        routes.put("ws/rest/match/getSyetemDate", r -> ok(String.valueOf(b.now())));
        routes.put("ws/rest/match/sign", r -> {
            User u = b.user(r.s("useraccount"));
            Match m = b.match(r.i("matchid"));
            Player p = playerIn(m, u.account);
            if (p.signed) {
                return ok("已签到");
            }
            if (!"regist".equals(m.stage) || b.now() >= m.begin) {
                throw new Fail("签到已结束");
            }
            if (b.now() < m.begin - SIGN_OPEN) {
                throw new Fail("签到尚未开始");
            }
            if (!"1".equals(u.isrealimg)) {
                throw new Fail("头像未审核");
            }
            if (distance(m, r, "myLat", "myLng") > Backend.SIGN_RADIUS_KM) {
                throw new Fail("不在球馆签到范围内");
            }
            p.signed = true;
            b.notifyAll(Backend.list(u.account), m, "签到成功");
            return ok("签到成功");
        });
        routes.put("ws/rest/match/queryMatchResultByMatchKey", r -> {
            Match m = b.match(r.i("matchid"));
            if (!"finished".equals(m.stage)) {
                throw new Fail("比赛尚未结束");
            }
            List<Player> ranked = new ArrayList<>(m.players);
            ranked.sort((x, y) -> x.rank - y.rank);
            JsonArray head = new JsonArray(), other = new JsonArray();
            for (Player p : ranked) {
                (p.rank <= 3 ? head : other).add(resultJson(m, p));
            }
            return result(o("head", head, "other", other));
        });
        routes.put("ws/rest/match/inputResultTempByMatchDetailKey", r -> {
            b.inputResult(r.i("matchdetailid"), r.s("sourceaccount"), r.i("sourcescore"), r.s("targetaccount"), r.i("targetscore"));
            return ok("比分录入成功");
        });
        routes.put("ws/rest/match/queryUnitState", r -> {
            Hall h = b.halls.get(r.i("hallid"));
            if (h == null) {
                throw new Fail("球馆不存在");
            }
            for (Detail d : b.details.values()) {
                if (d.unit != null && d.unit.hall == h && d.unit.code.equals(r.s("unitcode")) && "1".equals(d.state)) {
                    return ok("球台已开启");
                }
            }
            throw new Fail("球台未开启");
        });
        routes.put("ws/rest/match/getMsgByUserKey", r -> {
            String account = r.s("useraccount");
            String matchid = r.s("matchid");
            JsonArray list = new JsonArray();
            for (Msg msg : b.msgs) {
                if (msg.account.equals(account) && "0".equals(msg.state) && (matchid.isEmpty() || matchid.equals(String.valueOf(msg.matchid)))) {
                    list.add(o("id", String.valueOf(msg.id), "useraccount", msg.account, "matchid", String.valueOf(msg.matchid),
                            "code", msg.code, "context", msg.context, "state", msg.state, "createtime", String.valueOf(msg.created)));
                }
            }
            return rows(list);
        });
        routes.put("ws/rest/match/updateMsgStateByPrimaryKey", r -> {
            int id = r.i("msgid");
            for (Msg msg : b.msgs) {
                if (msg.id == id) {
                    msg.state = "1";
                    return ok("已读");
                }
            }
            throw new Fail("消息不存在");
        });
        routes.put("ws/rest/match/queryMatchInfo", r -> {
            Match m = b.match(r.i("matchid"));
            String viewer = r.s("useraccount");
            Player p = playerIn(m, viewer);
            JsonArray finished = new JsonArray(), notStarted = new JsonArray();
            int groupGames = 0;
            for (Detail d : m.details) {
                if (!d.source.equals(viewer) && !d.target.equals(viewer)) {
                    continue;
                }
                if (!d.knockout()) {
                    groupGames++;
                }
                JsonObject dj = detailJson(d, viewer);
                if ("2".equals(d.state)) {
                    // Carries the game both flat and as MatchDetailFinishedMatch (matchDetail, bill, isNoPay).
                    JsonObject item = dj.deepCopy();
                    item.add("matchDetail", dj);
                    item.add("bill", null);
                    for (Bill bill : b.bills.values()) {
                        if (bill.detail == d && bill.account.equals(viewer)) {
                            item.add("bill", billRow(bill));
                        }
                    }
                    finished.add(item);
                } else {
                    notStarted.add(dj);
                }
            }
            int knockoutRounds = m.groups >= 8 ? 4 : m.groups >= 4 ? 3 : m.groups >= 2 ? 2 : 1;
            return result(o("groupNodeNum", groupGames, "nodeNum", groupGames + knockoutRounds,
                    "finishedMatch", finished, "notStartMatch", notStarted, "group", p.group, "stage", m.stage));
        });
        routes.put("ws/rest/match/queryMyMatchGroupByUserKey", r -> {
            Match m = b.match(r.i("matchid"));
            Player p = playerIn(m, r.s("useraccount"));
            if (p.group.isEmpty()) {
                throw new Fail("小组赛尚未开始");
            }
            JsonArray others = new JsonArray(), games = new JsonArray();
            for (Player q : b.groupTable(m, p.group)) {
                others.add(resultJson(m, q));
            }
            for (Detail d : m.details) {
                if (!d.knockout() && p.group.equals(d.slot)) {
                    games.add(detailJson(d, p.account));
                }
            }
            return result(o("otherPlayers", others, "myMatchDetails", games, "groupname", p.group));
        });
        routes.put("ws/rest/match/queryAllMatchRoundByMatchKey", r -> {
            Match m = b.match(r.i("matchid"));
            if (m.groups == 0) {
                throw new Fail("小组赛尚未开始");
            }
            JsonObject all = new JsonObject();
            for (int g = 0; g < m.groups; g++) {
                JsonArray members = new JsonArray();
                for (Player q : b.groupTable(m, String.valueOf(LETTERS.charAt(g)))) {
                    members.add(resultJson(m, q));
                }
                all.add(String.valueOf(LETTERS.charAt(g)), members);
            }
            // The app reads groups A-D always and E-H when E is there.
            for (int g = m.groups; g < 4; g++) {
                all.add(String.valueOf(LETTERS.charAt(g)), new JsonArray());
            }
            all.addProperty("playerCount", m.players.size());
            return result(all);
        });
        routes.put("ws/rest/match/queryMatchDetailsOf16T8ByMatchKey", r -> {
            Match m = b.match(r.i("matchid"));
            JsonObject details = new JsonObject(), round = new JsonObject();
            for (Detail d : m.details) {
                if ("16".equals(d.round)) {
                    details.add(d.slot, detailJson(d, ""));
                    if ("2".equals(d.state)) {
                        round.add(d.slot, resultJson(m, b.player(m, d.winner())));
                    }
                }
            }
            return result(o("details", details, "round", round));
        });
        routes.put("ws/rest/match/queryMatchDetailsOf8T4ByMatchKey", r -> {
            Match m = b.match(r.i("matchid"));
            JsonArray one = new JsonArray(), two = new JsonArray(), three = new JsonArray();
            for (Detail d : m.details) {
                if ("8".equals(d.round)) {
                    one.add(detailJson(d, ""));
                } else if ("4".equals(d.round)) {
                    two.add(detailJson(d, ""));
                } else if ("2".equals(d.round) || "3".equals(d.round)) {
                    three.add(detailJson(d, ""));
                }
            }
            return result(o("one", one, "two", two, "three", three));
        });
        routes.put("ws/rest/match/getOpenUnitDate", r -> {
            Detail d = b.detail(r.i("matchdetailid"));
            return result(o("systemDate", b.now(), "openDate", d.open > 0 ? d.open : d.start,
                    "unitcode", d.unit == null ? "0" : d.unit.code));
        });
        routes.put("ws/rest/match/queryMatchByUserKey", r -> {
            User u = b.user(r.s("useraccount"));
            Match m = b.currentMatch(u.account);
            if (m == null) {
                throw new Fail("暂无赛事");
            }
            return result(o("id", m.id, "name", m.name, "hallid", m.hall.id, "hallname", m.hall.hallname,
                    "state", stageCode(m), "starttime", m.begin, "begintime", fmt(m.begin, "yyyy.MM.dd HH:mm:ss")));
        });
        routes.put("ws/rest/match/getMatchPlayerBonusStatus", r -> {
            Match m = b.match(r.i("matchid"));
            Player p = b.player(m, r.s("useraccount"));
            if (p == null || !p.bonusEntitled) {
                return result(o("code", "100", "money", "0"));
            }
            return result(o("code", "1".equals(b.user(p.account).isrealname) ? "101" : "102", "money", p.money));
        });
        routes.put("ws/rest/match/getMatchPlayerBonusToken", r -> {
            Match m = b.match(r.i("matchid"));
            Player p = b.player(m, r.s("useraccount"));
            if (p == null || !p.bonusEntitled) {
                throw new Fail("您没有可领取的奖金");
            }
            if (!"1".equals(b.user(p.account).isrealname)) {
                throw new Fail("1014");
            }
            return result(o("token", md5(m.id + ":" + p.account + ":" + PAY_KEY), "money", p.money, "matchid", String.valueOf(m.id),
                    "useraccount", p.account, "ranking", String.valueOf(p.rank)));
        });
    }

    // ------------------------------------------------------------------ bills and payment

    JsonObject billRow(Bill bill) {
        Detail d = bill.detail;
        User s = b.users.get(d.source), t = b.users.get(d.target);
        return o("id", d.id, "billid", bill.id, "unitcode", d.unit.code, "sourceaccount", d.source, "sourcenick", nick(s),
                "sourceimg", img(s.userimg), "targetaccount", d.target, "targetnick", nick(t), "targetimg", img(t.userimg),
                "realcost", money(bill.prime), "ispay", bill.paid ? "1" : "0");
    }

    /** The three ways to pay a set of bills: WeChat and Alipay at list price, the member card at its discount. */
    JsonObject payOptions(List<Bill> list, String account) {
        double prime = 0;
        long minutes = 0;
        List<String> ids = new ArrayList<>();
        for (Bill bill : list) {
            prime += bill.prime;
            Detail d = bill.detail;
            minutes += Math.max(30, ((d.end > 0 ? d.end : b.now()) - (d.open > 0 ? d.open : d.start)) / Backend.MIN);
            ids.add(String.valueOf(bill.id));
        }
        String billids = String.join("-", ids), vers = Backend.billVers(list), total = money(prime);
        Card card = b.payingCard(account);
        double cardCost = card == null ? prime : Math.round(prime * card.discount) / 100.0;
        Detail first = list.get(0).detail;
        User s = b.users.get(first.source), t = b.users.get(first.target);
        JsonObject wx = o("billids", billids, "vers", vers, "matchdetailid", first.id, "unitcode", first.unit.code,
                "sourceaccount", first.source, "sourcenick", nick(s), "sourceimg", img(s.userimg),
                "targetaccount", first.target, "targetnick", nick(t), "targetimg", img(t.userimg),
                "totaltime", String.format("%02d:%02d", minutes / 60, minutes % 60), "totalcast", total, "realcost", total, "othercost", "0.00");
        JsonObject zhifubao = wx.deepCopy();
        JsonObject credit = wx.deepCopy();
        credit.addProperty("realcost", money(cardCost));
        credit.addProperty("othercost", money(prime - cardCost));
        credit.addProperty("haveCard", card != null);
        credit.addProperty("cardname", card == null ? "" : card.cardname);
        credit.addProperty("balance", card == null ? "0" : String.valueOf(card.balance));
        return o("wx", wx, "credit", credit, "zhifubao", zhifubao);
    }

    void payByCard(Req r, boolean several) {
        User u = b.user(r.s("useraccount"));
        List<Bill> list = b.billsToPay(r.s("billids"), u.account, r.s("vers"));
        if (!several && list.size() > 1) {
            throw new Fail("请使用合并支付");
        }
        Card card = b.payingCard(u.account);
        if (card == null) {
            throw new Fail("没有可用的会员卡");
        }
        double prime = 0;
        for (Bill bill : list) {
            prime += bill.prime;
        }
        long fen = Math.round(prime * card.discount);
        if (card.balance < fen) {
            throw new Fail("会员卡余额不足");
        }
        card.balance -= fen;
        b.markPaid(list, "credit");
    }

    void pay() {
        Handler billState = r -> {
            for (String id : r.s("billids").split("-")) {
                Bill bill = id.isEmpty() ? null : b.bills.get(Integer.parseInt(id));
                if (bill == null) {
                    throw new Fail("账单不存在");
                }
                if (!bill.paid) {
                    throw new Fail("账单未支付");
                }
            }
            return ok("支付成功");
        };
        routes.put("ws/rest/pay/getBillStateByPrimaryKey", billState);
        routes.put("ws/rest/pay/getNotPayBillByUserKey", r -> {
            User u = b.user(r.s("useraccount"));
            List<Bill> list = b.unpaidBills(u.account);
            if (list.isEmpty()) {
                throw new Fail("NO_BILL");
            }
            JsonArray rowsData = new JsonArray();
            for (Bill bill : list) {
                rowsData.add(billRow(bill));
            }
            return o("state", "1", "rowsData", rowsData, "returnResult", payOptions(list, u.account));
        });
        routes.put("ws/rest/pay/queryBillByMatchKey", r -> {
            User u = b.user(r.s("useraccount"));
            Detail d = b.detail(r.i("matchdetailid"));
            if (!u.account.equals(d.source) && !u.account.equals(d.target)) {
                throw new Fail("您不是该场比赛的选手");
            }
            if ("0".equals(d.state)) {
                throw new Fail("比赛尚未开始");
            }
            if ("2".equals(d.state) && d.sourcescore != d.targetscore && u.account.equals(d.winner())) {
                throw new Fail("胜方无需支付台费");
            }
            // Choosing "lost" makes the table bill the player's own.
            Bill bill = b.billFor(d, u.account, 1.0);
            if (bill.paid) {
                throw new Fail("账单已支付");
            }
            List<Bill> list = new ArrayList<>();
            list.add(bill);
            return result(payOptions(list, u.account));
        });
        routes.put("ws/rest/pay/getWeinXinSign", r -> {
            User u = b.user(r.s("useraccount"));
            List<Bill> list = b.billsToPay(r.s("billids"), u.account, r.s("vers"));
            String prepayid = "wx" + Backend.newToken().substring(0, 28);
            b.orders.put(prepayid, r.s("billids"));
            Map<String, String> p = new java.util.TreeMap<>();
            p.put("appid", "YOUR_WECHAT_APP_ID");
            p.put("partnerid", "1900000109");
            p.put("prepayid", prepayid);
            p.put("package", "Sign=WXPay");
            p.put("noncestr", Backend.newToken().substring(0, 16));
            p.put("timestamp", String.valueOf(b.now() / 1000));
            StringBuilder sb = new StringBuilder();
            for (Map.Entry<String, String> e : p.entrySet()) {
                sb.append(e.getKey()).append('=').append(e.getValue()).append('&');
            }
            sb.append("key=").append(PAY_KEY);
            JsonObject sign = new JsonObject();
            for (Map.Entry<String, String> e : p.entrySet()) {
                sign.addProperty(e.getKey(), e.getValue());
            }
            sign.addProperty("packageValue", "Sign=WXPay");
            sign.addProperty("sign", md5(sb.toString()).toUpperCase());
            sign.addProperty("billids", r.s("billids"));
            sign.addProperty("totalfee", money(sum(list)));
            return result(sign);
        });
        routes.put("ws/rest/pay/signOfAli", r -> {
            User u = b.user(r.s("useraccount"));
            List<Bill> list = b.billsToPay(r.s("billids"), u.account, r.s("vers"));
            String tradeNo = "ali" + Backend.newToken().substring(0, 24);
            b.orders.put(tradeNo, r.s("billids"));
            String content = "app_id=2016000000000000&biz_content=" + o("out_trade_no", tradeNo, "total_amount", money(sum(list)),
                    "subject", "球桌台费", "product_code", "QUICK_MSECURITY_PAY")
                    + "&charset=utf-8&method=alipay.trade.app.pay&sign_type=HMAC-SHA256&timestamp=" + fmt(b.now(), "yyyy-MM-dd HH:mm:ss")
                    + "&version=1.0";
            // The order string is signed with HMAC-SHA256 under PAY_KEY. Alipay's app payment does
            // not use that sign type: it takes RSA2 or RSA signatures made with the merchant's
            // private key.
            return ok(content + "&sign=" + hmac(content));
        });
        routes.put("ws/rest/pay/payOfUserCard", r -> {
            payByCard(r, false);
            return ok("支付成功");
        });
        routes.put("ws/rest/pay/payMoreBillByUserCard", r -> {
            payByCard(r, true);
            return ok("支付成功");
        });
        routes.put("ws/rest/pay/getAliYunToken", r -> {
            User u = b.user(r.s("useraccount"));
            String ticketId = Backend.newToken();
            b.tickets.put(ticketId, u.account);
            return result(o("token", md5(ticketId + PAY_KEY), "ticketId", ticketId));
        });
        routes.put("ws/rest/pay/getUserIdCardInfo", r -> {
            User u = b.user(r.s("useraccount"));
            String account = b.tickets.get(r.s("ticketId"));
            if (account == null || !account.equals(u.account)) {
                throw new Fail("1014");
            }
            // The app's own report of the outcome is not taken: only the check's record counts.
            if (!Boolean.TRUE.equals(b.realPersonPassed.get(u.account))) {
                throw new Fail("1012");
            }
            u.isrealname = "1";
            return ok("认证成功");
        });
    }

    static double sum(List<Bill> list) {
        double s = 0;
        for (Bill bill : list) {
            s += bill.prime;
        }
        return s;
    }

    static String hmac(String text) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(PAY_KEY.getBytes("UTF-8"), "HmacSHA256"));
            return java.util.Base64.getEncoder().encodeToString(mac.doFinal(text.getBytes("UTF-8")));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    // ------------------------------------------------------------------ halls and app

    void hall() {
        routes.put("ws/rest/billiardhall/queryAppVersionByOsType", r ->
                result(o("osType", r.s("osType"), "appVersion", b.appVersion, "lowestVersion", b.lowestVersion,
                        "downloadUrl", req.base + "/resources/app/app_" + b.appVersion + ".apk")));
        routes.put("ws/rest/billiardhall/insertAppSuggestByUserKey", r -> {
            if (r.s("comment").trim().isEmpty()) {
                throw new Fail("反馈内容不能为空");
            }
            b.suggestions.add(new String[]{r.s("useraccount"), r.s("comment"), String.valueOf(b.now())});
            return ok("反馈成功");
        });
        routes.put("ws/rest/billiardhall/queryBilliardHallInfo", r -> {
            Hall h = b.halls.get(r.i("hallid"));
            if (h == null) {
                throw new Fail("球馆不存在");
            }
            double avg = 0;
            for (Unit u : h.units) {
                avg += u.price / h.units.size();
            }
            return result(o("hallid", h.id, "hallcode", "H" + h.id, "hallname", h.hallname, "shortname", h.shortname,
                    "address", h.address, "phone", h.phone, "latitude", h.latitude, "longitude", h.longitude,
                    "hallimg", img(h.hallimg), "ballroom_icon", img(h.hallimg), "opentime", h.opentime, "closetime", h.closetime,
                    "avgprice", money(avg), "units", String.valueOf(h.units.size())));
        });
        routes.put("ws/rest/billiardhall/getUnitsByHallKey", r -> {
            Hall h = b.halls.get(r.i("hallid"));
            if (h == null) {
                throw new Fail("球馆不存在");
            }
            JsonArray list = new JsonArray();
            for (Unit u : h.units) {
                Detail playing = null;
                for (Detail d : b.details.values()) {
                    if (d.unit == u && "1".equals(d.state)) {
                        playing = d;
                    }
                }
                JsonObject j = o("id", u.id, "Id", u.id, "code", u.code, "hallid", h.id, "price", money(u.price),
                        "state", playing == null ? "0" : "1", "sourceaccount", "", "sourceimg", "", "sourcenick", "",
                        "targetaccount", "", "targetimg", "", "targetnick", "", "roundName", "", "matchDetailId", null, "opentime", 0);
                if (playing != null) {
                    JsonObject dj = detailJson(playing, "");
                    for (String k : new String[]{"sourceaccount", "sourceimg", "sourcenick", "targetaccount", "targetimg", "targetnick"}) {
                        j.add(k, dj.get(k));
                    }
                    j.addProperty("roundName", dj.get("name").getAsString());
                    j.addProperty("matchDetailId", playing.id);
                    j.addProperty("opentime", playing.open);
                }
                list.add(j);
            }
            return rows(list);
        });
    }
}
