/*
 * Immutable value object describing one lottery, with five string fields set once in the
 * constructor and read through getters. It is Serializable, so it can travel in an Intent or
 * Bundle. It does not override equals or hashCode, so two instances with equal fields are still
 * unequal.
 */
package com.nortaza.caizhantong.ui.activity.history;

import java.io.Serializable;

/** One lottery whose draw history can be pulled: id, the type sent to the server, name, group and an input example. */
public final class HistoryLotteryType implements Serializable {
    private final String id;
    private final String requestType;
    private final String name;
    private final String group;
    private final String example;

    public HistoryLotteryType(String id, String requestType, String name, String group, String example) {
        this.id = id;
        this.requestType = requestType;
        this.name = name;
        this.group = group;
        this.example = example;
    }

    public final String getId() {
        return this.id;
    }

    public final String getRequestType() {
        return this.requestType;
    }

    public final String getName() {
        return this.name;
    }

    public final String getGroup() {
        return this.group;
    }

    public final String getExample() {
        return this.example;
    }

    @Override
    public final String toString() {
        // Lists all five fields in declaration order.
        return "HistoryLotteryType(id=" + this.id + ", requestType=" + this.requestType + ", name=" + this.name + ", group=" + this.group + ", example=" + this.example + ")";
    }
}
