/*
 * Offers a fixed catalogue of three server environments, each an IpModel bundling an API base URL,
 * a websocket URL, an APK download URL, a display name and a sort index, and persists the user's
 * choice. getAll rebuilds the catalogue from constants on every call. Lookups by key, by index and
 * the display-name array all derive from it, and getAllList orders it by index. saveShare stores
 * only the chosen model's key in shared preferences. getSaveKey reads that key back and falls back
 * to the first environment's key. getInstance lazily creates a single shared instance on first
 * call.
 */
package com.seldanex.billiards.tools;

import android.content.Context;

import com.seldanex.billiards.tools.Sharepreference.SharePreferenceUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class SelectedIp {
    /**
     * Preference key under which the chosen environment's key string is stored.
     */
    private static final String BASE_URL_KEY = "SelectedIp";

    /**
     * Environment identifiers; each is used both as a HashMap key in getAll and as the value saved
     * under BASE_URL_KEY.
     */
    private static final String BASE_URL_KEY_P = "SelectedIpP";
    private static final String BASE_URL_KEY_T = "SelectedIpT";
    private static final String BASE_URL_KEY_L = "SelectedIpL";

    public static final String BASE_URL_APK_P = "http://match.cuehall.example/resources/app/";
    public static final String BASE_URL_P = "http://match.cuehall.example/EveryoneMatch/";
    public static final String BASE_URL_SOCKET_P = "wss://match.cuehall.example:443/websocket/";

    public static final String BASE_URL_APK_T = "http://www.cuehall.example/resources/app/";
    private static final String BASE_URL_T = "http://www.cuehall.example/EveryoneMatch/";
    private static final String BASE_URL_SOCKET_T = "wss://www.cuehall.example/websocket/";

    public static final String BASE_URL_APK_L = "http://match.cuehall.example/resources/app/";
    private static final String BASE_URL_L = "http://192.168.1.238:8080/EveryoneMatch/";
    private static final String BASE_URL_SOCKET_L = "wss://192.168.1.238:80/EveryoneMatch/websocket/";

    private static SelectedIp selectedIp;

    public static SelectedIp getInstance() {
        if (selectedIp == null) {
            selectedIp = new SelectedIp();
        }
        return selectedIp;
    }

    /**
     * Names come out in index order, so result[i] lines up with getOne(i) and with
     * getSelectedIpIndex, letting a picker position map back to a model.
     */
    public String[] getShowItem() {
        List<IpModel> list = getAllList();
        String[] result = new String[list.size()];
        for (int i = 0; i < list.size(); i++) {
            result[i] = list.get(i).getName();
        }
        return result;
    }

    /**
     * An unknown key returns null.
     */
    public IpModel getOne(String key) {
        HashMap<String, IpModel> hashMap = getAll();
        return hashMap.get(key);
    }

    /**
     * The list always holds three entries, so an index outside 0 to 2 throws
     * IndexOutOfBoundsException.
     */
    public IpModel getOne(int index) {
        List<IpModel> list = getAllList();
        return list.get(index);
    }

    public void saveShare(Context context, IpModel ipModel) {
        // Only the key is saved. Models are rebuilt from constants on read, so setter changes to
        // an IpModel are not persisted.
        SharePreferenceUtil.saveStringData(context, BASE_URL_KEY, ipModel.getKey());
    }

    /**
     * A stored key that matches none of the three entries yields null.
     */
    public IpModel getSelectedIp(Context context) {
        HashMap<String, IpModel> hashMap = getAll();
        String key = getSaveKey(context);
        return hashMap.get(key);

    }

    private String getSaveKey(Context context) {
        String key;
        // Falls back to BASE_URL_KEY_P when nothing is stored under BASE_URL_KEY or the stored
        // value is null.
        if (SharePreferenceUtil.isContainsKey(context, BASE_URL_KEY)) {
            key = SharePreferenceUtil.getStringData(context, BASE_URL_KEY);
            if (key == null) {
                key = BASE_URL_KEY_P;
            }
        } else {
            key = BASE_URL_KEY_P;
        }
        return key;
    }

    public int getSelectedIpIndex(Context context) {
        HashMap<String, IpModel> hashMap = getAll();
        String key = getSaveKey(context);
        // A stored unknown key makes get return null, and getIndex then throws
        // NullPointerException.
        return hashMap.get(key).getIndex();
    }

    public HashMap<String,IpModel> getAll() {
        // Creates a new map and new IpModel objects on each call, so mutating a returned model
        // never affects later lookups.
        HashMap<String, IpModel> hashMap = new HashMap<>();

        // Indexes 0, 1 and 2 fix the order used by getAllList.
        IpModel ipModelP = new IpModel(0, BASE_URL_KEY_P, "公测", BASE_URL_P, BASE_URL_SOCKET_P, BASE_URL_APK_P);
        IpModel ipModelT = new IpModel(1, BASE_URL_KEY_T, "内测", BASE_URL_T, BASE_URL_SOCKET_T, BASE_URL_APK_T);
        // The third entry takes its APK URL from BASE_URL_APK_P.
        IpModel ipModelL = new IpModel(2, BASE_URL_KEY_L, "本地", BASE_URL_L, BASE_URL_SOCKET_L, BASE_URL_APK_P);

        hashMap.put(BASE_URL_KEY_P, ipModelP);
        hashMap.put(BASE_URL_KEY_T, ipModelT);
        hashMap.put(BASE_URL_KEY_L, ipModelL);
        return hashMap;
    }

    public List<IpModel> getAllList() {
        HashMap<String, IpModel> hashMap = getAll();
        List<IpModel> list = new ArrayList<>();
        // HashMap iteration order is unspecified, which is why the list is sorted afterwards.
        Iterator<Map.Entry<String, IpModel>> iter = hashMap.entrySet().iterator();
        while (iter.hasNext()) {
            Map.Entry<String, IpModel> entry = iter.next();
            list.add(entry.getValue());
        }
        Collections.sort(list, new Comparator<IpModel>() {

            @Override
            public int compare(IpModel lhs, IpModel rhs) {
                // Boxed Integer comparison sorts ascending, giving P, T, L.
                return lhs.getIndex().compareTo(rhs.getIndex());
            }
        });
        return list;
    }

    /**
     * True for the P and L environments and false for T. A stored unknown key makes getSelectedIp
     * return null, and getKey then throws.
     */
    public boolean isOption(Context context) {
        IpModel ipModel = getSelectedIp(context);
        if (BASE_URL_KEY_P.equals(ipModel.getKey()) || BASE_URL_KEY_L.equals(ipModel.getKey())) {
            return true;
        }
        return false;
    }

    /**
     * A non-static inner class, so each instance needs an enclosing SelectedIp; getAll supplies it
     * implicitly.
     */
    public class IpModel {
        private Integer index;//排序
        private String key;
        private String name;
        private String url;
        private String socketUrl;
        private String apkUrl;

        public String getApkUrl() {
            return apkUrl;
        }

        public void setApkUrl(String apkUrl) {
            this.apkUrl = apkUrl;
        }

        public IpModel(Integer index, String key, String name, String url, String socketUrl, String apkUrl) {
            super();
            this.index = index;
            this.key = key;
            this.name = name;
            this.url = url;
            this.socketUrl = socketUrl;
            this.apkUrl = apkUrl;
        }

        public Integer getIndex() {
            return index;
        }

        public void setIndex(int index) {
            this.index = index;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getSocketUrl() {
            return socketUrl;
        }

        public void setSocketUrl(String socketUrl) {
            this.socketUrl = socketUrl;
        }

    }


}
