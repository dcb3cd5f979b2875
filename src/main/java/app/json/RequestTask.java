package app.json;

import app.async.JsonRequestTask;

public class RequestTask implements Runnable
{
	public final RequestHost host;
	
	public RequestTask(RequestHost host)
	{
		this.host = host;
	}

	@Override
	public void run()
	{
		// The payload is read when the task runs, so later changes to host.payload are used.
		JsonPayload payload = host.payload;
		payload.sender.submit(new JsonRequestTask(payload));
	}
}
