/*
 * Posts a task id as a JSON TaskIdList to the viewTask endpoint on the io scheduler, without
 * waiting on or using the answer.
 */
package app.bramevio;

import app.valmedex.ValmeDexApiFactory;
import network.ResponseMapper;
import com.kwai.robust.PatchProxy;

import io.reactivex.android.schedulers.AndroidSchedulers;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import valmedex.model.TaskIdList;
import json.JsonSerializer;

public final class TaskStatusRequester {

	@NotNull
	public static final TaskStatusRequester instance = new TaskStatusRequester();

	public final void requestTaskStatus(@Nullable Long taskId) {
		if (PatchProxy.applyVoidOneRefs(taskId, this, TaskStatusRequester.class, "2")) {
			return;
		}
		TaskIdList taskIdList = new TaskIdList();
		// A null id still sends a request, with an empty id list.
		if (taskId != null) {
			long longValue = taskId.longValue();
			taskIdList.getTaskIds().add(Long.valueOf(longValue));
		}
		RequestBody body;
		// When the media type names no charset, RequestBody.create with a String encodes the text
		// as UTF-8.
		body = RequestBody.create(MediaType.parse("application/json"), JsonSerializer.gson.toJson(taskIdList));
		// The response is discarded, and errors are ignored by the error consumer.
		ValmeDexApiFactory.getService().viewTask(body).subscribeOn(io.reactivex.schedulers.Schedulers.io()).map(new ResponseMapper<>()).observeOn(AndroidSchedulers.mainThread()).subscribe(NoopResponseConsumer.instance, throwable -> { });
	}

}
