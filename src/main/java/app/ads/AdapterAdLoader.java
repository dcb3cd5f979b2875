package app.ads;

import android.content.Context;

import com.google.android.gms.internal.ads.zzbfd;

import java.util.Objects;
import java.util.concurrent.Executor;

import d7.AdLogger;

public final class AdapterAdLoader implements AdLoader {
  public final Context context;
  public final Executor executor;
  public final TaskFactory taskFactory;

  public AdapterAdLoader(Context context, Executor executor, TaskFactory taskFactory) {
    this.context = context;
    this.executor = executor;
    this.taskFactory = taskFactory;
  }

  @Override
  public final void loadAd(AdRequest adRequest, AdSpec adSpec, AdLoadParams adLoadParams) {
    AdapterOptions adapterOptions;
    try {
      // format type 3 goes through the adapter's alternate load call
      if (((AdRequestData) adRequest.info.data).adFormat.type == 3) {
        AdapterProxy adapterProxy = (AdapterProxy) adLoadParams.adapterProxy;
        Context context2 = this.context;
        zzbfd adRequestParcel = ((AdRequestData) adRequest.info.data).adRequestParcel;
        String bigInteger = adSpec.id.toString();
        adapterOptions = (AdapterOptions) adLoadParams.listener;
        Objects.requireNonNull(adapterProxy);
        try {
          adapterProxy.adapter.loadAlternateFormatAd(new b8.ObjectWrapper<>(context2), adRequestParcel, bigInteger, adapterOptions);
          return;
        } catch (Throwable e) {
          throw new AdapterException(e);
        }
      }
      AdapterProxy adapterProxy2 = (AdapterProxy) adLoadParams.adapterProxy;
      Context context3 = this.context;
      zzbfd adRequestParcel2 = ((AdRequestData) adRequest.info.data).adRequestParcel;
      String bigInteger2 = adSpec.id.toString();
      adapterOptions = (AdapterOptions) adLoadParams.listener;
      Objects.requireNonNull(adapterProxy2);
      try {
        adapterProxy2.adapter.loadDefaultFormatAd(new b8.ObjectWrapper<>(context3), adRequestParcel2, bigInteger2, adapterOptions);
        return;
      } catch (Throwable e) {
        throw new AdapterException(e);
      }
    } catch (Exception e) {
      // An empty adapter id leaves the message without a suffix.
      String valueOf = String.valueOf(adLoadParams.adapterId);
      AdLogger.k(valueOf.length() != 0 ? "Fail to load ad from adapter ".concat(valueOf) : new String("Fail to load ad from adapter "), e);
    }
  }

  @Override
  public final Object loadAdTask(AdRequest adRequest, AdSpec adSpec, AdLoadParams adLoadParams) {
    Task task = this.taskFactory.create(new LoadRequest(adRequest, adSpec, adLoadParams.adapterId), new ResultCallback(new ResponseHandler(adLoadParams)));
    // Adapter events are delivered on this loader's executor.
    task.getEventSource().addListener(new AdapterHandler((AdapterProxy) adLoadParams.adapterProxy), this.executor);
    ((ResponseSink) adLoadParams.listener).attach(task.getAttachment());
    return task.getResult();
  }
}
