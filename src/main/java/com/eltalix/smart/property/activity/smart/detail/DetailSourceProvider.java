/*
 * Ignores its Boolean trigger and returns the merger's detail observable, so the detail is
 * subscribed only when CommandResultMerger's delayed trigger fires.
 */
package com.eltalix.smart.property.activity.smart.detail;

import com.eltalix.smart.property.model.smart.SmartHardEquipmentDetailModel;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

public class DetailSourceProvider implements Function<Boolean, ObservableSource<SmartHardEquipmentDetailModel>> {
    public final CommandResultMerger merger;

    public DetailSourceProvider(CommandResultMerger merger) {
        this.merger = merger;
    }

    @Override
    public ObservableSource<SmartHardEquipmentDetailModel> apply(Boolean aBoolean) throws Exception {
        return merger.detailSource;
    }
}
