/*
 * Empty abstract subclass of data binding's BaseObservable, adding no members.
 */
package com.seldanex.billiards.modelview;

import android.databinding.BaseObservable;

public abstract class MyBaseObservable extends BaseObservable{

}
