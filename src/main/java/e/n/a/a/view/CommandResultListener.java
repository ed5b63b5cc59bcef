/*
 * Receives lists of command result models for send success, send failure, query results and result
 * updates.
 */
package e.n.a.a.view;

import com.eltalix.smart.property.model.hard.CommandResultModel;

import java.util.List;

public interface CommandResultListener {
    void onSendSuccess(List<CommandResultModel> result);

    void onSendFailure(List<CommandResultModel> result);

    void onQueryResult(List<CommandResultModel> result);


    void onResultsUpdated(List<CommandResultModel> result);
}
