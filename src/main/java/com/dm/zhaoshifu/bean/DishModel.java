/*
 * Backs a two-column category picker: left holds first-level names and right holds item groups,
 * matched purely by index, with the selected left position kept alongside.
 */
package com.dm.zhaoshifu.bean;

import java.util.ArrayList;
import java.util.List;

/** 全部分类的左右两列:左为一级分类名,右为同序的二级分类组 */
public class DishModel {
    private final List<String> left = new ArrayList<>();
    private final List<List<DishItem>> right = new ArrayList<>();
    private int leftPositionSelected;

    public void addLeft(String name) { left.add(name); }

    /** 一级分类 name 的二级分类组,标题取左列同一位置 */
    public void addRight(String name, List<DishItem> items) { right.add(items); }

    public List<String> getLeft() { return left; }
    public List<List<DishItem>> getRight() { return right; }
    public int getLeftPositionSelected() { return leftPositionSelected; }
    public void setLeftPositionSelected(int position) { leftPositionSelected = position; }
}
