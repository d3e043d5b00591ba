/*
 * City entry with a name and an id; it feeds the pinyin index base class through getTarget.
 */
package com.dm.zhaoshifu.bean;

import com.dm.zhaoshifu.widgets.city.BaseIndexPinyinBean;

/**
 * 城市列表的一项,按城市名拼音索引
 */
public class SelectedCityBean extends BaseIndexPinyinBean {
    private String name;
    private String id;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Returns name, so the base class works from the city name; a null name gives a null target.
     */
    @Override
    public String getTarget() {
        return name;
    }
}
