/*
 * Serves as the function in sendCommand's flatMap. It appends each emitted list of command results
 * to the shared list that the later map returns, waits 500 ms, and then switches to the detail
 * observable through DetailSourceProvider. A detail failure becomes a placeholder model with its
 * error flag set, so the chain still ends with the command results.
 */
package com.eltalix.smart.property.activity.smart.detail;

import com.eltalix.smart.property.model.hard.CommandResultModel;
import com.eltalix.smart.property.model.smart.SmartHardEquipmentDetailModel;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class CommandResultMerger implements Function<List<CommandResultModel>, ObservableSource<SmartHardEquipmentDetailModel>> {
    /**
     * Same list instance that sendCommand returns from its map.
     */
    public final List<CommandResultModel> results;
    public final Observable<SmartHardEquipmentDetailModel> detailSource;

    public CommandResultMerger(BaseSmartEquipmentActivity baseSmartEquipmentActivity, List<CommandResultModel> results, Observable<SmartHardEquipmentDetailModel> detailSource) {

        this.results = results;
        this.detailSource = detailSource;
    }

    @Override
    public ObservableSource<SmartHardEquipmentDetailModel> apply(List<CommandResultModel> commandResultModels) throws Exception {
        results.addAll(commandResultModels);

        SmartHardEquipmentDetailModel errorModel = new SmartHardEquipmentDetailModel();
        errorModel.setError(true);

        // Reload the detail after a short delay; on failure emit a model flagged as error
        return Observable.just(true).delay(500, TimeUnit.MILLISECONDS)
                .flatMap(new DetailSourceProvider(this))
                .onErrorResumeNext(Observable.just(errorModel));
    }
}
