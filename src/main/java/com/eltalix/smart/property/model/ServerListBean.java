/*
 * Holds one page of server list data with its paging counters; getList never returns null.
 */
package com.eltalix.smart.property.model;

import java.util.ArrayList;
import java.util.List;

import net.talretra.framework.rx.model.BaseModel;

public class ServerListBean<T extends BaseModel> extends BaseModel {
  public int startPage;
  public int totalRow;
  public int pageRow;
  public List<T> list;

  public List<T> getList() {
    return list == null ? new ArrayList<>() : list;
  }

  public int getTotalRow() {
    return totalRow;
  }

  /**
   * A 3-item list gives totalRow 3, pageRow 100, startPage 0.
   */
  public void testInit(List<T> list) {
    this.list = list;
    pageRow = 100;
    startPage = 0;
    totalRow = list.size();
  }
}
