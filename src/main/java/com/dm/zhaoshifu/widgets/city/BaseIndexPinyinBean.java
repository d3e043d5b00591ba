/*
 * Adds a stored pinyin string to the index tag bean; subclasses must still implement getTarget.
 */
package com.dm.zhaoshifu.widgets.city;

/**
 * 描述：首字母索引拼音
 */
public abstract class BaseIndexPinyinBean extends BaseIndexTagBean implements IIndexTargetInterface {
    private String baseIndexPinyin;

    public String getBaseIndexPinyin() {
        return baseIndexPinyin;
    }

    public void setBaseIndexPinyin(String baseIndexPinyin) {
        this.baseIndexPinyin = baseIndexPinyin;
    }
}
