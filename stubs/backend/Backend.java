// Stand-in for the app's backend: in-memory state (users, halls and their tables, matches with
// groups and a knockout bracket, bills, member cards, messages) seeded from backend-data.json,
// with the rules behind every route of http/Api/Api.java. BackendServer carries it over HTTP and
// the WebSocket.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

/**
 * Envelope of every answer: state "1" for success, otherwise state "0" with showMessage. Strings
 * travel in context, lists in rowsData, objects in returnResult (both for the unpaid-bill check).
 * Per-user match state (MatchInfoModel / MatchInfo "state"): 0 may sign up, 1 signed up,
 * 2 checked in, 3 results out, 4 playing, 5 check-in open, 6 full. Match detail state: 0 waiting,
 * 1 at the table, 2 score entered. getSyetemDate answers epoch milliseconds as a string.
 */
public class Backend {
    static final long MIN = 60_000L;
    /** Length of one table slot in the group schedule. */
    static final long SLOT = 40 * MIN;
    /**
     * A due game's table opens this long before its start: the app's countdown reads 00:00 up to a
     * second early and then asks for the table once.
     */
    static final long OPEN_EARLY = 5_000L;
    /** Check-in opens this long before the start and the scanned hall must be this close. */
    static final long SIGN_OPEN = 120 * MIN;
    static final double SIGN_RADIUS_KM = 3.0;
    static final int PAGE = 10;
    static final String[] GRADES = {"无段位", "青铜Ⅲ", "青铜Ⅱ", "青铜Ⅰ", "白银Ⅲ", "白银Ⅱ", "白银Ⅰ", "黄金Ⅲ", "黄金Ⅱ", "黄金Ⅰ"};
    static final String LETTERS = "ABCDEFGH";

    /** Thrown by a rule; becomes state "0" with this showMessage. */
    static class Fail extends RuntimeException {
        Fail(String msg) {
            super(msg);
        }
    }

    static class User {
        String account, password, nickname = "", gender = "1", birthday = "", city = "", userimg = "", realimg = "";
        String isrealimg = "0", isrealname = "0", openid, wxnickname, wxtoken;
        int gradeid, point;
        Integer defaultCard;
        long createtime;
    }

    static class Hall {
        int id;
        String hallname, shortname, address, phone, latitude, longitude, opentime, closetime, hallimg;
        List<Unit> units = new ArrayList<>();
    }

    static class Unit {
        int id;
        String code;
        double price;
        Hall hall;
    }

    static class Card {
        int id, discount, state = 1;
        String account, cardname, cardnum;
        /** In fen (1/100 yuan), as the app divides it by 100 for display. */
        long balance;
    }

    static class Player {
        String account, group = "", gradestate = "";
        long registTime;
        boolean signed;
        int entryGrade, rank, rewardgrade;
        String money = "0";
        boolean bonusEntitled;
    }

    static class Comment {
        String account, comment;
        long time;
    }

    static class Match {
        int id, limit, gradeid, groups;
        String name, describe = "", matchimg = "", firstmoney = "0", secondmoney = "0", thirdmoney = "0";
        Hall hall;
        long begin;
        /** regist, group, knockout, finished */
        String stage = "regist";
        List<Player> players = new ArrayList<>();
        List<Detail> details = new ArrayList<>();
        List<Comment> comments = new ArrayList<>();
    }

    static class Detail {
        int id;
        Match match;
        /** group, 16, 8, 4, 2 (final), 3 (third place) */
        String round, slot;
        String source = "", target = "";
        Unit unit;
        long start, open, end, created;
        String state = "0";
        int sourcescore, targetscore;
        Detail next, loserNext;
        boolean nextAsSource, loserNextAsSource;

        boolean knockout() {
            return !"group".equals(round);
        }

        String winner() {
            return sourcescore > targetscore ? source : target;
        }

        String loser() {
            return sourcescore > targetscore ? target : source;
        }
    }

    static class Bill {
        int id, vers = 1;
        Detail detail;
        String account, payment = "";
        double prime;
        boolean paid;
        long created, paydate;
    }

    static class Msg {
        int id, matchid;
        String account, code, context, state = "0";
        long created;
    }

    static class Star {
        String account, commentator, comment, visible;
        int star, mdid;
        long time;
    }

    /** A medal won before this server's history (seeded); later ones come from finished matches. */
    static class Honour {
        String account, matchname;
        int rank, gradeid;
        long time;
    }

    final File dataFile;
    final Map<String, User> users = new LinkedHashMap<>();
    final Map<Integer, Hall> halls = new LinkedHashMap<>();
    final Map<Integer, Card> cards = new LinkedHashMap<>();
    final Map<Integer, Match> matches = new LinkedHashMap<>();
    final Map<Integer, Detail> details = new HashMap<>();
    final Map<Integer, Bill> bills = new LinkedHashMap<>();
    final List<Msg> msgs = new ArrayList<>();
    final List<Star> stars = new ArrayList<>();
    final List<Honour> honours = new ArrayList<>();
    final List<String[]> suggestions = new ArrayList<>();
    /** Uploaded files by name; BackendServer serves them under /resources/upload/. */
    final Map<String, byte[]> uploads = new HashMap<>();
    /** Real-person check tickets (ticketId to account) and the accounts a test has let pass. */
    final Map<String, String> tickets = new HashMap<>();
    final Map<String, Boolean> realPersonPassed = new HashMap<>();
    /** Signed payment orders: order id to the dash-joined bill ids it covers. */
    final Map<String, String> orders = new LinkedHashMap<>();
    /** WeChat access tokens handed out by toGrantWx: token to the openid of the WeChat user. */
    final Map<String, String> wxTokens = new HashMap<>();
    String appVersion = "1.0.0", lowestVersion = "1.0.0";
    long clockOffset;
    int seq;
    /** Set by BackendServer: delivers a message to the user's open WebSocket connections. */
    Notifier notifier;

    interface Notifier {
        void send(String account, JsonObject message);
    }

    public Backend(File dataFile) {
        this.dataFile = dataFile;
        load();
    }

    long now() {
        return System.currentTimeMillis() + clockOffset;
    }

    int nextId() {
        return ++seq;
    }

    // ------------------------------------------------------------------ seed data

    synchronized void load() {
        users.clear();
        halls.clear();
        cards.clear();
        matches.clear();
        details.clear();
        bills.clear();
        msgs.clear();
        stars.clear();
        honours.clear();
        suggestions.clear();
        uploads.clear();
        tickets.clear();
        realPersonPassed.clear();
        orders.clear();
        wxTokens.clear();
        clockOffset = 0;
        seq = 1000;
        Notifier live = notifier;
        notifier = null;
        JsonObject data;
        try (InputStreamReader in = new InputStreamReader(new FileInputStream(dataFile), StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(in).getAsJsonObject();
        } catch (Exception e) {
            throw new IllegalStateException("cannot read " + dataFile, e);
        }
        long t0 = now();
        JsonObject version = data.getAsJsonObject("appVersion");
        appVersion = str(version, "appVersion");
        lowestVersion = str(version, "lowestVersion");
        for (JsonElement e : data.getAsJsonArray("halls")) {
            JsonObject h = e.getAsJsonObject();
            Hall hall = new Hall();
            hall.id = h.get("id").getAsInt();
            hall.hallname = str(h, "hallname");
            hall.shortname = str(h, "shortname");
            hall.address = str(h, "address");
            hall.phone = str(h, "phone");
            hall.latitude = str(h, "latitude");
            hall.longitude = str(h, "longitude");
            hall.opentime = str(h, "opentime");
            hall.closetime = str(h, "closetime");
            hall.hallimg = seedImage(str(h, "hallimg"));
            for (JsonElement ue : h.getAsJsonArray("units")) {
                JsonObject u = ue.getAsJsonObject();
                Unit unit = new Unit();
                unit.id = u.get("id").getAsInt();
                unit.code = str(u, "code");
                unit.price = u.get("price").getAsDouble();
                unit.hall = hall;
                hall.units.add(unit);
            }
            halls.put(hall.id, hall);
        }
        for (JsonElement e : data.getAsJsonArray("users")) {
            JsonObject u = e.getAsJsonObject();
            User user = new User();
            user.account = str(u, "account");
            user.password = md5(str(u, "password"));
            user.nickname = str(u, "nickname");
            user.gender = str(u, "gender");
            user.birthday = str(u, "birthday");
            user.city = str(u, "city");
            user.userimg = seedImage(str(u, "userimg"));
            user.realimg = seedImage(str(u, "realimg"));
            user.isrealimg = user.realimg.isEmpty() ? "0" : "1";
            user.gradeid = u.get("gradeid").getAsInt();
            user.openid = u.has("openid") ? str(u, "openid") : null;
            user.wxnickname = u.has("openid") ? user.nickname : null;
            user.createtime = t0;
            users.put(user.account, user);
        }
        for (JsonElement e : data.getAsJsonArray("cards")) {
            JsonObject c = e.getAsJsonObject();
            Card card = new Card();
            card.id = c.get("id").getAsInt();
            card.account = str(c, "account");
            card.cardname = str(c, "cardname");
            card.cardnum = str(c, "cardnum");
            card.discount = c.get("discount").getAsInt();
            card.balance = c.get("balance").getAsLong();
            cards.put(card.id, card);
            if (c.has("default") && c.get("default").getAsBoolean()) {
                users.get(card.account).defaultCard = card.id;
            }
        }
        for (JsonElement e : data.getAsJsonArray("matches")) {
            JsonObject m = e.getAsJsonObject();
            Match match = new Match();
            match.id = m.get("id").getAsInt();
            match.name = str(m, "name");
            match.hall = halls.get(m.get("hallid").getAsInt());
            match.begin = t0 + m.get("beginInMinutes").getAsLong() * MIN;
            match.limit = m.get("limitperson").getAsInt();
            match.gradeid = m.get("gradeid").getAsInt();
            match.describe = str(m, "describe");
            match.matchimg = seedImage(str(m, "matchimg"));
            match.firstmoney = str(m, "firstmoney");
            match.secondmoney = str(m, "secondmoney");
            match.thirdmoney = str(m, "thirdmoney");
            matches.put(match.id, match);
            // The history is replayed through the same rules the routes use.
            long at = match.begin - SIGN_OPEN - 60 * MIN;
            clockOffset = at - System.currentTimeMillis();
            for (JsonElement p : m.getAsJsonArray("players")) {
                regist(p.getAsString(), match.id);
            }
            for (JsonElement c : m.getAsJsonArray("comments")) {
                JsonArray a = c.getAsJsonArray();
                addComment(a.get(0).getAsString(), match.id, a.get(1).getAsString());
            }
            if (m.has("signed")) {
                clockOffset = match.begin - SIGN_OPEN / 2 - System.currentTimeMillis();
                for (JsonElement p : m.getAsJsonArray("signed")) {
                    Player player = player(match, p.getAsString());
                    player.signed = true;
                }
            }
            if (m.has("results")) {
                clockOffset = match.begin - System.currentTimeMillis();
                startMatch(match);
                for (JsonElement r : m.getAsJsonArray("results")) {
                    JsonArray a = r.getAsJsonArray();
                    replayResult(match, a.get(0).getAsString(), a.get(1).getAsString(),
                            a.get(2).getAsInt(), a.get(3).getAsInt(), a.size() > 4 ? a.get(4).getAsString() : "paid");
                }
            }
            clockOffset = 0;
        }
        if (data.has("honours")) {
            for (JsonElement e : data.getAsJsonArray("honours")) {
                JsonObject h = e.getAsJsonObject();
                Honour honour = new Honour();
                honour.account = str(h, "account");
                honour.matchname = str(h, "matchname");
                honour.rank = h.get("rank").getAsInt();
                honour.gradeid = h.get("gradeid").getAsInt();
                honour.time = t0 + h.get("inMinutes").getAsLong() * MIN;
                honours.add(honour);
            }
        }
        for (JsonElement e : data.getAsJsonArray("stars")) {
            JsonObject s = e.getAsJsonObject();
            Star star = new Star();
            star.account = str(s, "account");
            star.commentator = str(s, "commentator");
            star.comment = str(s, "comment");
            star.visible = "1";
            star.star = s.get("star").getAsInt();
            star.time = t0;
            stars.add(star);
        }
        // The seeded history has been seen already.
        for (Msg msg : msgs) {
            msg.state = "1";
        }
        clockOffset = 0;
        notifier = live;
        tick();
    }

    /** Plays one seeded game: the table opens at once and the score goes in as the app sends it. */
    private void replayResult(Match m, String a, String b, int as, int bs, String billState) {
        tick(m);
        Detail found = null;
        for (Detail d : m.details) {
            if (!"2".equals(d.state) && ((a.equals(d.source) && b.equals(d.target)) || (b.equals(d.source) && a.equals(d.target)))) {
                found = d;
                break;
            }
        }
        if (found == null) {
            throw new IllegalStateException("seed result " + a + "-" + b + " has no open game in match " + m.id);
        }
        clockOffset = Math.max(clockOffset, found.start - System.currentTimeMillis());
        tick(m);
        if (!"1".equals(found.state)) {
            if (found.unit == null) {
                found.unit = m.hall.units.get(0);
            }
            found.state = "1";
            found.open = now();
        }
        clockOffset += 5 * MIN;
        inputResult(found.id, a, as, b, bs);
        for (Bill bill : bills.values()) {
            if (bill.detail == found && "paid".equals(billState)) {
                bill.paid = true;
                bill.payment = "cash";
                bill.paydate = now();
            }
        }
    }

    // ------------------------------------------------------------------ time-driven changes

    /** Starts matches whose time has come and opens tables for games whose time has come. */
    synchronized void tick() {
        for (Match m : matches.values()) {
            tick(m);
        }
    }

    private void tick(Match m) {
        long now = now();
        if ("regist".equals(m.stage) && now >= m.begin) {
            startMatch(m);
        }
        for (Detail d : m.details) {
            boolean due = now >= d.start - OPEN_EARLY;
            if ("0".equals(d.state) && d.start > 0 && d.unit == null && due) {
                // A knockout game gets the first free table of the hall once it is due.
                for (Unit u : m.hall.units) {
                    if (d.unit == null && !unitBusy(u)) {
                        d.unit = u;
                    }
                }
            }
            if ("0".equals(d.state) && d.unit != null && !d.source.isEmpty() && !d.target.isEmpty()
                    && due && !unitBusy(d.unit)) {
                d.state = "1";
                d.open = now;
                notifyAll(list(d.source, d.target), m, "请到" + d.unit.code + "号桌开始比赛");
            }
        }
    }

    private boolean unitBusy(Unit unit) {
        for (Detail d : details.values()) {
            if (d.unit == unit && "1".equals(d.state)) {
                return true;
            }
        }
        return false;
    }

    /** Players who did not check in are removed; the rest are drawn into groups. */
    synchronized void startMatch(Match m) {
        if (!"regist".equals(m.stage)) {
            return;
        }
        List<Player> signed = new ArrayList<>();
        for (Player p : new ArrayList<>(m.players)) {
            if (p.signed) {
                signed.add(p);
            } else {
                removePlayer(m.id, p.account, "未在开赛前签到");
            }
        }
        int n = signed.size();
        m.groups = n >= 24 ? 8 : n >= 8 ? 4 : n >= 4 ? 2 : n >= 2 ? 1 : 0;
        if (m.groups == 0) {
            m.stage = "finished";
            return;
        }
        m.stage = "group";
        signed.sort(Comparator.comparingLong(p -> p.registTime));
        for (int i = 0; i < n; i++) {
            signed.get(i).group = String.valueOf(LETTERS.charAt(i % m.groups));
        }
        List<Detail> games = new ArrayList<>();
        for (int g = 0; g < m.groups; g++) {
            List<Player> members = groupMembers(m, String.valueOf(LETTERS.charAt(g)));
            for (int i = 0; i < members.size(); i++) {
                for (int j = i + 1; j < members.size(); j++) {
                    Detail d = newDetail(m, "group", String.valueOf(LETTERS.charAt(g)));
                    d.source = members.get(i).account;
                    d.target = members.get(j).account;
                    games.add(d);
                }
            }
        }
        // Each game takes the earliest slot in which both players are free and a table is left.
        List<Unit> units = m.hall.units;
        List<List<Detail>> slots = new ArrayList<>();
        for (Detail d : games) {
            int s = 0;
            while (true) {
                if (s == slots.size()) {
                    slots.add(new ArrayList<>());
                }
                List<Detail> slot = slots.get(s);
                boolean free = slot.size() < units.size();
                for (Detail o : slot) {
                    if (o.source.equals(d.source) || o.source.equals(d.target) || o.target.equals(d.source) || o.target.equals(d.target)) {
                        free = false;
                    }
                }
                if (free) {
                    d.unit = units.get(slot.size());
                    d.start = m.begin + s * SLOT;
                    slot.add(d);
                    break;
                }
                s++;
            }
        }
        notifyAll(accounts(m), m, "比赛开始，小组赛已分组");
    }

    private Detail newDetail(Match m, String round, String slot) {
        Detail d = new Detail();
        d.id = nextId();
        d.match = m;
        d.round = round;
        d.slot = slot;
        d.created = now();
        m.details.add(d);
        details.put(d.id, d);
        return d;
    }

    List<Player> groupMembers(Match m, String group) {
        List<Player> members = new ArrayList<>();
        for (Player p : m.players) {
            if (group.equals(p.group)) {
                members.add(p);
            }
        }
        return members;
    }

    /** Group points as MatchDetailAgainst counts them: 3 for a win, 1 otherwise; frames: own*3+other. */
    int[] standing(Match m, String account) {
        int chang = 0, ju = 0;
        for (Detail d : m.details) {
            if (!d.knockout() && "2".equals(d.state)) {
                if (account.equals(d.source)) {
                    chang += d.sourcescore > d.targetscore ? 3 : 1;
                    ju += d.sourcescore * 3 + d.targetscore;
                } else if (account.equals(d.target)) {
                    chang += d.targetscore > d.sourcescore ? 3 : 1;
                    ju += d.targetscore * 3 + d.sourcescore;
                }
            }
        }
        return new int[]{chang, ju};
    }

    List<Player> groupTable(Match m, String group) {
        List<Player> members = groupMembers(m, group);
        members.sort((a, b) -> {
            int[] sa = standing(m, a.account), sb = standing(m, b.account);
            return sa[0] != sb[0] ? sb[0] - sa[0] : sa[1] != sb[1] ? sb[1] - sa[1] : Long.compare(a.registTime, b.registTime);
        });
        return members;
    }

    /** The top two of every group go into a bracket of the matching size, group winners crossed. */
    private void startKnockout(Match m) {
        m.stage = "knockout";
        int g = m.groups;
        List<String[]> pairs = new ArrayList<>();
        if (g == 1) {
            List<Player> t = groupTable(m, "A");
            pairs.add(new String[]{t.get(0).account, t.size() > 1 ? t.get(1).account : ""});
        } else {
            for (int half = 0; half < 2; half++) {
                for (int i = 0; i < g; i += 2) {
                    String x = String.valueOf(LETTERS.charAt(i + half)), y = String.valueOf(LETTERS.charAt(i + 1 - half));
                    List<Player> tx = groupTable(m, x), ty = groupTable(m, y);
                    pairs.add(new String[]{tx.get(0).account, ty.size() > 1 ? ty.get(1).account : ""});
                }
            }
        }
        // Round of 16 slots A..H, quarter-finals, semi-finals, then the final "A" and third place "B".
        List<Detail> round = new ArrayList<>();
        String[] names = pairs.size() == 8 ? new String[]{"16", "8", "4", "2"} : pairs.size() == 4 ? new String[]{"8", "4", "2"}
                : pairs.size() == 2 ? new String[]{"4", "2"} : new String[]{"2"};
        for (int i = 0; i < pairs.size(); i++) {
            Detail d = newDetail(m, names[0], String.valueOf(LETTERS.charAt(i)));
            d.source = pairs.get(i)[0];
            d.target = pairs.get(i)[1];
            round.add(d);
        }
        for (int r = 1; r < names.length; r++) {
            List<Detail> nextRound = new ArrayList<>();
            for (int i = 0; i < round.size() / 2; i++) {
                Detail d = newDetail(m, names[r], String.valueOf(LETTERS.charAt(i)));
                round.get(2 * i).next = d;
                round.get(2 * i).nextAsSource = true;
                round.get(2 * i + 1).next = d;
                nextRound.add(d);
            }
            if ("2".equals(names[r])) {
                Detail bronze = newDetail(m, "3", "B");
                round.get(0).loserNext = bronze;
                round.get(0).loserNextAsSource = true;
                round.get(1).loserNext = bronze;
            }
            round = nextRound;
        }
        for (Detail d : m.details) {
            if (d.knockout() && !d.source.isEmpty() && !d.target.isEmpty()) {
                schedule(d);
            }
        }
        notifyAll(accounts(m), m, "小组赛结束，淘汰赛开始");
    }

    /** Both players known: the game is due ten minutes on, on whichever table is free then. */
    private void schedule(Detail d) {
        d.start = Math.max(now(), d.match.begin) + 10 * MIN;
    }

    private void advance(Match m, Detail done) {
        if (!done.knockout()) {
            for (Detail d : m.details) {
                if (!"2".equals(d.state)) {
                    return;
                }
            }
            startKnockout(m);
            return;
        }
        if (done.next != null) {
            if (done.nextAsSource) {
                done.next.source = done.winner();
            } else {
                done.next.target = done.winner();
            }
            if (!done.next.source.isEmpty() && !done.next.target.isEmpty()) {
                schedule(done.next);
            }
        }
        if (done.loserNext != null) {
            if (done.loserNextAsSource) {
                done.loserNext.source = done.loser();
            } else {
                done.loserNext.target = done.loser();
            }
            if (!done.loserNext.source.isEmpty() && !done.loserNext.target.isEmpty()) {
                schedule(done.loserNext);
            }
        }
        for (Detail d : m.details) {
            if (!"2".equals(d.state)) {
                return;
            }
        }
        finishMatch(m);
    }

    /** Places 1-4 from the final and third-place games, the rest by the round they went out in. */
    private void finishMatch(Match m) {
        m.stage = "finished";
        List<Player> order = new ArrayList<>(m.players);
        Map<String, Integer> reach = new HashMap<>();
        for (Detail d : m.details) {
            int depth = "group".equals(d.round) ? 0 : "16".equals(d.round) ? 1 : "8".equals(d.round) ? 2 : "4".equals(d.round) ? 3 : 4;
            for (String a : list(d.source, d.target)) {
                if (!a.isEmpty()) {
                    reach.put(a, Math.max(reach.getOrDefault(a, 0), depth));
                }
            }
            if ("2".equals(d.round)) {
                reach.put(d.winner(), 7);
                reach.put(d.loser(), 6);
            } else if ("3".equals(d.round)) {
                reach.put(d.winner(), 5);
                reach.put(d.loser(), 4);
            }
        }
        order.sort((a, b) -> {
            int ra = reach.getOrDefault(a.account, 0), rb = reach.getOrDefault(b.account, 0);
            if (ra != rb) {
                return rb - ra;
            }
            int[] sa = standing(m, a.account), sb = standing(m, b.account);
            return sa[0] != sb[0] ? sb[0] - sa[0] : sb[1] - sa[1];
        });
        String[] prizes = {m.firstmoney, m.secondmoney, m.thirdmoney};
        for (int i = 0; i < order.size(); i++) {
            Player p = order.get(i);
            User u = users.get(p.account);
            p.rank = i + 1;
            p.money = i < 3 ? prizes[i] : "0";
            p.bonusEntitled = i < 3 && Double.parseDouble(p.money) > 0;
            if (i < 3 && u.gradeid < GRADES.length - 1) {
                u.gradeid++;
                p.gradestate = "1";
            } else {
                p.gradestate = "0";
            }
            p.rewardgrade = u.gradeid;
            u.point += i < 3 ? (3 - i) * 10 : 0;
            if (i < 3) {
                addMsg(p.account, m.id, "2", o("money", p.money, "ranking", String.valueOf(p.rank)).toString());
            }
            addMsg(p.account, m.id, "1", o("gradename", GRADES[u.gradeid], "gradestate", p.gradestate, "gradeid", String.valueOf(u.gradeid)).toString());
        }
        notifyAll(accounts(m), m, "比赛结束，成绩已公布");
    }

    // ------------------------------------------------------------------ shared rules

    Player player(Match m, String account) {
        for (Player p : m.players) {
            if (p.account.equals(account)) {
                return p;
            }
        }
        return null;
    }

    /** The unfinished match the user is in, if any. */
    Match currentMatch(String account) {
        Match found = null;
        for (Match m : matches.values()) {
            if (!"finished".equals(m.stage) && player(m, account) != null) {
                found = m;
            }
        }
        return found;
    }

    /** Per-user state code of a match, as the home list and the detail screen read it. */
    String userState(Match m, String account) {
        Player p = player(m, account);
        if ("finished".equals(m.stage)) {
            return "3";
        }
        if (p != null) {
            // A player of a started match has checked in, which keeps it "my match" for the app.
            return p.signed || !"regist".equals(m.stage) ? "2" : now() >= m.begin - SIGN_OPEN ? "5" : "1";
        }
        if (!"regist".equals(m.stage)) {
            return "4";
        }
        return m.players.size() >= m.limit ? "6" : "0";
    }

    void checkCanRegist(User u, Match m) {
        if (player(m, u.account) != null) {
            throw new Fail("您已报名该赛事");
        }
        if (currentMatch(u.account) != null) {
            throw new Fail("您已报名其他赛事");
        }
        if (!"regist".equals(m.stage) || now() >= m.begin) {
            throw new Fail("报名已截止");
        }
        if (m.players.size() >= m.limit) {
            throw new Fail("报名人数已满");
        }
        if (!unpaidBills(u.account).isEmpty()) {
            throw new Fail("您有未支付的账单");
        }
    }

    Player regist(String account, int matchId) {
        User u = user(account);
        Match m = match(matchId);
        checkCanRegist(u, m);
        Player p = new Player();
        p.account = account;
        p.registTime = now() + m.players.size();
        p.entryGrade = u.gradeid;
        m.players.add(p);
        notifyAll(accounts(m), m, nick(u) + "报名了" + m.name);
        return p;
    }

    /**
     * Message 2001, sent over MQTT by My match's scan of the hall's QR code (the match id): checks the
     * player in by the sign route's rules, the scan standing for his presence at the hall. The answer
     * goes back on his own topic: data "1" checked in, "0" not, with the reason in content.
     */
    synchronized JsonObject answer2001(String account, String code) {
        String content = "签到成功";
        try {
            Match m = match(Integer.parseInt(code.trim()));
            Player p = player(m, account);
            if (p == null) {
                content = "您未参加该赛事";
            } else if (!p.signed && (!"regist".equals(m.stage) || now() >= m.begin)) {
                content = "签到已结束";
            } else if (!p.signed && now() < m.begin - SIGN_OPEN) {
                content = "签到尚未开始";
            } else if (!p.signed && !"1".equals(user(account).isrealimg)) {
                content = "头像未审核";
            } else if (!p.signed) {
                p.signed = true;
                notifyAll(list(account), m, content);
            }
        } catch (NumberFormatException | Fail e) {
            content = "无效的二维码";
        }
        return o("type", "2001", "useraccount", account, "data", "签到成功".equals(content) ? "1" : "0", "content", content);
    }

    void addComment(String account, int matchId, String text) {
        user(account);
        Comment c = new Comment();
        c.account = account;
        c.comment = text;
        c.time = now();
        match(matchId).comments.add(c);
    }

    /** Takes a player off a match before it starts and leaves a code-8 notice for the app. */
    synchronized void removePlayer(int matchId, String account, String remark) {
        Match m = match(matchId);
        Player p = player(m, account);
        if (p == null) {
            return;
        }
        m.players.remove(p);
        addMsg(account, m.id, "8", o("matchname", m.name, "remark", remark, "matchid", String.valueOf(m.id)).toString());
    }

    void addMsg(String account, int matchId, String code, String context) {
        Msg msg = new Msg();
        msg.id = nextId();
        msg.account = account;
        msg.matchid = matchId;
        msg.code = code;
        msg.context = context;
        msg.created = now();
        msgs.add(msg);
        send(account, o("type", "update", "code", code, "matchid", String.valueOf(matchId), "content", "赛事提醒", "createtime", msg.created));
    }

    void notifyAll(List<String> accounts, Match m, String content) {
        for (String a : accounts) {
            if (!a.isEmpty()) {
                send(a, o("type", "update", "matchid", String.valueOf(m.id), "content", content, "createtime", now()));
            }
        }
    }

    void send(String account, JsonObject message) {
        if (notifier != null) {
            notifier.send(account, message);
        }
    }

    List<String> accounts(Match m) {
        List<String> a = new ArrayList<>();
        for (Player p : m.players) {
            a.add(p.account);
        }
        return a;
    }

    /** Scores are taken by account, so the app may send the two players in either order. */
    synchronized void inputResult(int detailId, String a, int as, String b, int bs) {
        Detail d = detail(detailId);
        if ("2".equals(d.state)) {
            throw new Fail("比分已录入");
        }
        if (!"1".equals(d.state)) {
            throw new Fail("比赛尚未开始");
        }
        if (a.equals(d.source) && b.equals(d.target)) {
            d.sourcescore = as;
            d.targetscore = bs;
        } else if (a.equals(d.target) && b.equals(d.source)) {
            d.sourcescore = bs;
            d.targetscore = as;
        } else {
            throw new Fail("选手信息不符");
        }
        if (as < 0 || bs < 0) {
            throw new Fail("比分有误");
        }
        if (as == bs && d.knockout()) {
            throw new Fail("淘汰赛比分不能相同");
        }
        d.state = "2";
        d.end = now();
        if (as == bs) {
            // A drawn group game: both share the table and get the tie notice.
            for (String x : list(d.source, d.target)) {
                billFor(d, x, 0.5);
                addMsg(x, d.match.id, "9", o("sourcescore", String.valueOf(d.sourcescore), "targetscore", String.valueOf(d.targetscore)).toString());
            }
        } else {
            billFor(d, d.loser(), 1.0);
            users.get(d.winner()).point += 3;
            users.get(d.loser()).point += 1;
        }
        notifyAll(list(d.source, d.target), d.match, "比分已录入 " + d.sourcescore + ":" + d.targetscore);
        advance(d.match, d);
    }

    /** The table bill of one game for one player: hourly price of the table over the minutes used. */
    Bill billFor(Detail d, String account, double share) {
        for (Bill b : bills.values()) {
            if (b.detail == d && b.account.equals(account)) {
                return b;
            }
        }
        Bill b = new Bill();
        b.id = nextId();
        b.detail = d;
        b.account = account;
        long until = d.end > 0 ? d.end : now();
        long minutes = Math.max(30, (until - (d.open > 0 ? d.open : until)) / MIN);
        b.prime = Math.round(d.unit.price * minutes / 60.0 * share * 100) / 100.0;
        b.created = now();
        bills.put(b.id, b);
        return b;
    }

    List<Bill> unpaidBills(String account) {
        List<Bill> list = new ArrayList<>();
        for (Bill b : bills.values()) {
            if (!b.paid && b.account.equals(account)) {
                list.add(b);
            }
        }
        return list;
    }

    /** Resolves "12-13" to the caller's unpaid bills; a paid or changed bill stops the payment. */
    List<Bill> billsToPay(String billids, String account, String vers) {
        List<Bill> list = new ArrayList<>();
        for (String id : billids.split("-")) {
            Bill b = id.isEmpty() ? null : bills.get(Integer.parseInt(id));
            if (b == null || !b.account.equals(account)) {
                throw new Fail("账单不存在");
            }
            if (b.paid) {
                throw new Fail("TRAID_SUCCESS");
            }
            list.add(b);
        }
        if (list.isEmpty()) {
            throw new Fail("账单不存在");
        }
        if (vers != null && !vers.isEmpty() && !vers.equals(billVers(list))) {
            throw new Fail("账单发生变化，请刷新");
        }
        return list;
    }

    static String billVers(List<Bill> list) {
        int v = 0;
        for (Bill b : list) {
            v += b.vers;
        }
        return String.valueOf(v);
    }

    Card payingCard(String account) {
        User u = user(account);
        if (u.defaultCard != null && cards.containsKey(u.defaultCard)) {
            return cards.get(u.defaultCard);
        }
        for (Card c : cards.values()) {
            if (c.account.equals(account) && c.state == 1) {
                return c;
            }
        }
        return null;
    }

    void markPaid(List<Bill> list, String payment) {
        for (Bill b : list) {
            b.paid = true;
            b.payment = payment;
            b.paydate = now();
            send(b.account, o("type", "update", "matchid", String.valueOf(b.detail.match.id), "content", "账单已支付", "createtime", now()));
        }
    }

    User user(String account) {
        User u = account == null ? null : users.get(account);
        if (u == null) {
            throw new Fail("该账号未注册");
        }
        return u;
    }

    Match match(int id) {
        Match m = matches.get(id);
        if (m == null) {
            throw new Fail("赛事不存在");
        }
        return m;
    }

    Detail detail(int id) {
        Detail d = details.get(id);
        if (d == null) {
            throw new Fail("比赛不存在");
        }
        return d;
    }

    // ------------------------------------------------------------------ helpers

    /** Seed pictures are named in the data file and drawn by BackendServer under /resources/img/. */
    static String seedImage(String name) {
        return name.isEmpty() ? "" : "/resources/img/" + name;
    }

    static String nick(User u) {
        return u.nickname == null || u.nickname.isEmpty() ? u.account : u.nickname;
    }

    static List<String> list(String... a) {
        List<String> l = new ArrayList<>();
        for (String s : a) {
            l.add(s);
        }
        return l;
    }

    static String str(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static String md5(String s) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : d) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static String fmt(long t, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(t));
    }

    static String money(double v) {
        return String.format(Locale.US, "%.2f", v);
    }

    static String newToken() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    static JsonObject o(Object... kv) {
        JsonObject j = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            String k = (String) kv[i];
            if (v == null) {
                j.add(k, JsonNull.INSTANCE);
            } else if (v instanceof JsonElement) {
                j.add(k, (JsonElement) v);
            } else if (v instanceof Number) {
                j.addProperty(k, (Number) v);
            } else if (v instanceof Boolean) {
                j.addProperty(k, (Boolean) v);
            } else {
                j.addProperty(k, v.toString());
            }
        }
        return j;
    }

    /** Distance in km between two points given in degrees. */
    static double km(double lat1, double lng1, double lat2, double lng2) {
        double r = 6371.0, dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * r * Math.asin(Math.sqrt(h));
    }

    /** The whole state as JSON, for tests that want to look at it. */
    public synchronized String stateJson() {
        JsonObject j = new JsonObject();
        Gson gson = new Gson();
        JsonArray us = new JsonArray();
        for (User u : users.values()) {
            us.add(o("account", u.account, "password", u.password, "nickname", u.nickname, "gender", u.gender, "birthday", u.birthday,
                    "city", u.city, "userimg", u.userimg, "realimg", u.realimg, "isrealimg", u.isrealimg, "isrealname", u.isrealname,
                    "gradeid", u.gradeid, "point", u.point, "openid", u.openid, "defaultCard", u.defaultCard));
        }
        j.add("users", us);
        JsonArray ms = new JsonArray();
        for (Match m : matches.values()) {
            JsonArray ps = new JsonArray();
            for (Player p : m.players) {
                ps.add(o("account", p.account, "signed", p.signed, "group", p.group, "rank", p.rank, "money", p.money));
            }
            JsonArray ds = new JsonArray();
            for (Detail d : m.details) {
                ds.add(o("id", d.id, "round", d.round, "slot", d.slot, "source", d.source, "target", d.target, "state", d.state,
                        "sourcescore", d.sourcescore, "targetscore", d.targetscore, "unitcode", d.unit == null ? "" : d.unit.code));
            }
            ms.add(o("id", m.id, "name", m.name, "stage", m.stage, "begin", m.begin, "players", ps, "details", ds));
        }
        j.add("matches", ms);
        JsonArray bs = new JsonArray();
        for (Bill b : bills.values()) {
            bs.add(o("id", b.id, "account", b.account, "matchdetailid", b.detail.id, "prime", b.prime, "paid", b.paid, "payment", b.payment));
        }
        j.add("bills", bs);
        JsonArray cs = new JsonArray();
        for (Card c : cards.values()) {
            cs.add(o("id", c.id, "account", c.account, "cardname", c.cardname, "discount", c.discount, "balance", c.balance));
        }
        j.add("cards", cs);
        JsonArray msgArray = new JsonArray();
        for (Msg m : msgs) {
            msgArray.add(o("id", m.id, "account", m.account, "matchid", m.matchid, "code", m.code, "context", m.context, "state", m.state));
        }
        j.add("messages", msgArray);
        j.add("orders", gson.toJsonTree(orders));
        j.add("suggestions", gson.toJsonTree(suggestions));
        JsonArray starArray = new JsonArray();
        for (Star s : stars) {
            starArray.add(o("account", s.account, "commentator", s.commentator, "star", s.star, "comment", s.comment,
                    "visible", s.visible, "mdid", s.mdid));
        }
        j.add("stars", starArray);
        j.addProperty("now", now());
        return j.toString();
    }
}
