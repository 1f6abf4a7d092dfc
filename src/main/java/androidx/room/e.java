package androidx.room;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dranorio.ultdroid.CommandManagerFragment;
import com.dranorio.ultdroid.DashboardFragment;
import com.dranorio.ultdroid.DriverChangerFragment;
import com.dranorio.ultdroid.OptimizeGamesFragment;
import com.dranorio.ultdroid.PreloaderFragment;
import com.dranorio.ultdroid.StopReceiver;

/**
 * Runnable that runs one of several static calls chosen by a. The fields b, c and d hold that
 * call's arguments and are cast to the types the case expects, so a wrong pairing fails with
 * ClassCastException only when run.
 */
public final class e implements Runnable{
	public final int a;
	public final Object b;
	public final Object d;
	public final Object c;
	@Override
	public final void run(){
		switch(a){
			case 4:
				CommandManagerFragment.blurBackground((CommandManagerFragment)this.b,
						((ViewGroup)this.c),
						((ImageView)this.d));
				break;
			// The array comes from d and the string from c, which matches the second constructor's
			// order.
			case 5:
				DashboardFragment.dispatchPresetCommands((DashboardFragment)this.b,
						((String[])this.d), ((String)this.c)
				);
				break;
			case 6:
				DriverChangerFragment.blurBackground((DriverChangerFragment)this.b,
						((ViewGroup)this.c), ((ImageView)this.d)
				);
				break;
			case 7:
				OptimizeGamesFragment.showPreloadGameError((OptimizeGamesFragment)this.b,
						((Exception)this.c), ((Runnable)this.d)
				);
				break;
			case 8:
				PreloaderFragment.blurBackground((PreloaderFragment)this.b,
						((ViewGroup)this.c), ((ImageView)this.d)
				);
				break;
			// Every tag outside 0 to 8 ends up here, so b must be a String[] and d a Context.
			default:
				StopReceiver.runPresetCommands(
						((String[])this.b), ((Context)this.d)
						, ((String)this.c)
				);
		}
	}

	/**
	 * The tag is the second parameter. The others map o to b, o1 to c and o2 to d.
	 */
	public e(
			final Object o,final int i,
			final Object o1,final Object o2
	){
		this.a=i;
		this.b=o;
		this.c=o1;
		this.d=o2;
	}

	/**
	 * The string goes to c, o to b and o1 to d.
	 */
	public e(final int i,final String s,
			 final Object o,final Object o1
	){
		this.a=i;
		this.b=o;
		this.d=o1;
		this.c=s;
	}
}
