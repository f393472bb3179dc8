/*
 * A row for a sectioned list adapter: the header constructor makes a title row, and the item
 * constructor wraps one tutorial entry.
 */
package com.misatix.sikeplus.bean;

import com.chad.library.adapter.base.entity.SectionEntity;

/**
 * 教程列表的一行：标题行或一条教程
 */
public class TeachDateBean extends SectionEntity<TeachEntity.DataBean.QsyListBean> {

    public TeachDateBean(boolean isHeader, String header) {
        // Passes isHeader and the header text to SectionEntity.
        super(isHeader, header);
    }

    public TeachDateBean(TeachEntity.DataBean.QsyListBean bean) {
        // The item form is not a header and keeps the bean as the row's data.
        super(bean);
    }
}
