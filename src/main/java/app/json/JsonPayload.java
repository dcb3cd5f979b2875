package app.json;

import app.async.BaseTask;
import app.async.TaskQueue;

import org.json.JSONObject;

/**
 * json can be reassigned at any time; sender is fixed at construction.
 */
public class JsonPayload implements BaseTask.PayloadSource
{
	public JSONObject json;
	public final TaskQueue sender;
	
	public JsonPayload(TaskQueue sender)
	{
		this.sender = sender;
	}
}
