package app.ipc;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.os.ResultReceiver;

import moe.shizuku.api.BinderContainer;

import remote.RemoteProcessInterface;
import remote.RemoteProcessProxy;
import remote.RemoteProcessStub;

import rikka.shizuku.ShizukuRemoteProcess;

/**
 * The type tag picks the object read: 0 gives ResultReceiver, 1 gives BinderContainer, and any
 * other value gives ShizukuRemoteProcess.
 */
public final class ParcelCreator implements Parcelable.Creator{
	public final int type;

	@Override
	public final Object createFromParcel(final Parcel in){
		RemoteProcessInterface remoteProcess=null;
		ResultReceiverInterface resultReceiver=null;
		switch(type){
			case 0:{
				ResultReceiver receiver=new ResultReceiver();
				IBinder binder=in.readStrongBinder();
				int transactionCode=ResultReceiverStub.TRANSACTION_CODE;
				// A null binder leaves the interface field null instead of failing.
				if(binder!=null){
					// use the local implementation when the binder lives in this process
					IInterface local=binder.queryLocalInterface(ResultReceiverInterface.DESCRIPTOR);
					if(local!=null&&local instanceof ResultReceiverInterface){
						resultReceiver=(ResultReceiverInterface)local;
					}else{
						// A binder from another process is wrapped in a proxy that sends calls
						// through it.
						ResultReceiverProxy proxy=new ResultReceiverProxy();
						resultReceiver=proxy;
						proxy.remote=binder;
					}
				}
				receiver.a=resultReceiver;
				return receiver;
			}
			case 1:{
				BinderContainer container=new BinderContainer();
				// The binder is stored as read, and may be null.
				container.a=in.readStrongBinder();
				return container;
			}
			default:{
				ShizukuRemoteProcess process=new ShizukuRemoteProcess();
				IBinder binder=in.readStrongBinder();
				int transactionCode=RemoteProcessStub.TRANSACTION_CODE;
				if(binder!=null){
					// use the local implementation when the binder lives in this process
					IInterface local=binder.queryLocalInterface("moe.shizuku.server.IRemoteProcess");
					if(local!=null&&local instanceof RemoteProcessInterface){
						remoteProcess=(RemoteProcessInterface)local;
					}else{
						RemoteProcessProxy proxy=new RemoteProcessProxy();
						remoteProcess=proxy;
						proxy.remote=binder;
					}
				}
				process.a=remoteProcess;
				return process;
			}
		}
	}

	@Override
	public final Object[] newArray(final int size){
		// The element type must follow the same tag mapping as createFromParcel.
		switch(type){
			case 0:
				return new ResultReceiver[size];
			case 1:
				return new BinderContainer[size];
			default:
				return new ShizukuRemoteProcess[size];
		}
	}

	public ParcelCreator(final int init){
		type=init;
	}
}
