/*
 * Empty marker interface that each callback interface in IActivityLifeCycle extends.
 */
package com.seldanex.billiards.modelview;

public interface BaseViewModelListener {//标记接口
}
