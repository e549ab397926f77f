/*
 * Generic holder for a user's matches, split into finished and not-started lists, plus two node
 * counters. The static fromJson methods and toJson build the generic type at runtime, so Gson
 * knows the element class of both lists.
 */
package com.seldanex.billiards.model;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;

public class BallMyeventModel<T> {
    private int groupNodeNum;

    private int nodeNum;

    private List<T> finishedMatch;

    private List<T> notStartMatch;


    /**
     * Without the ParameterizedType, Gson would read the list elements as generic maps instead of
     * instances of clazz; this overload and the JsonElement one differ only in input form.
     */
    public static BallMyeventModel fromJson(String json, Class clazz) {
        Gson gson = new Gson();
        Type objectType = type(BallMyeventModel.class, clazz);
        return gson.fromJson(json, objectType);
    }

    public static BallMyeventModel fromJson(JsonElement json, Class clazz) {
        Gson gson = new Gson();
        Type objectType = type(BallMyeventModel.class, clazz);
        return gson.fromJson(json, objectType);
    }

    public String toJson(Class<T> clazz) {
        Gson gson = new Gson();
        Type objectType = type(BallMyeventModel.class, clazz);
        return gson.toJson(this, objectType);
    }

    /**
     * Minimal ParameterizedType for raw with args; the owner is null because BallMyeventModel is a
     * top-level class. Example: type(BallMyeventModel.class, X.class) describes
     * BallMyeventModel<X>.
     */
    public static ParameterizedType type(final Class raw, final Type... args) {
        return new ParameterizedType() {
            public Type getRawType() {
                return raw;
            }

            public Type[] getActualTypeArguments() {
                return args;
            }

            public Type getOwnerType() {
                return null;
            }
        };
    }


    public int getGroupNodeNum() {
        return groupNodeNum;
    }

    public void setGroupNodeNum(int groupNodeNum) {
        this.groupNodeNum = groupNodeNum;
    }

    public int getNodeNum() {
        return nodeNum;
    }

    public void setNodeNum(int nodeNum) {
        this.nodeNum = nodeNum;
    }

    public List<T> getFinishedMatch() {
        return finishedMatch;
    }

    public void setFinishedMatch(List<T> finishedMatch) {
        this.finishedMatch = finishedMatch;
    }

    public List<T> getNotStartMatch() {
        return notStartMatch;
    }

    public void setNotStartMatch(List<T> notStartMatch) {
        this.notStartMatch = notStartMatch;
    }
}
