/*
 * Base binding for a goods-sign layout that exposes three views as public final fields: a text
 * view for cash payment, one for credit payment and a nine-grid view, all supplied by a subclass
 * constructor and fixed once set.
 */
package com.calretec.apps.qrf.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lwkandroid.widget.ninegridview.NineGridView;

public abstract class GoodsSignBinding extends ViewDataBinding {
  public final TextView cashPay;
  public final TextView creditPay;
  public final NineGridView nineGridView;

  protected GoodsSignBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, TextView cashPay,
      TextView creditPay, NineGridView nineGridView) {
    super(bindingComponent, root, localFieldCount);
    this.cashPay = cashPay;
    this.creditPay = creditPay;
    this.nineGridView = nineGridView;
  }
}
