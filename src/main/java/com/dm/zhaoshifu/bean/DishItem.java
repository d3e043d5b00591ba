/*
 * Immutable second-level category cell: the constructor sets name, id and icon once and only
 * getters follow, so changing an item means building a new one.
 */
package com.dm.zhaoshifu.bean;

/** 全部分类右侧的二级分类:名称、分类 id、图标 */
public class DishItem {
    private String dishName;
    private String id;
    private String icon;

    public DishItem(String dishName, String id, String icon) {
        this.dishName = dishName;
        this.id = id;
        this.icon = icon;
    }

    public String getDishName() { return dishName; }
    public String getId() { return id; }
    public String getIcon() { return icon; }
}
