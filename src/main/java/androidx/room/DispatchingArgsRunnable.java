/*
 * Carries a dispatch id plus three argument objects and, when run, passes them to one static
 * helper of a fragment or of StopReceiver, chosen by the id. Both constructors only store their
 * arguments, so every check happens at run time through the casts in run. The fields are final, so
 * running the same instance again repeats the same call.
 */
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
 * Runnable that runs one of several static calls chosen by id. The fields target, firstArg and
 * secondArg hold that call's arguments and are cast to the types the case expects, so a wrong
 * pairing fails with ClassCastException only when run.
 */
public final class DispatchingArgsRunnable implements Runnable{
	public final int id;
	public final Object target;
	public final Object secondArg;
	public final Object firstArg;
	@Override
	public final void run(){
		// Ids 4, 6 and 8 share one shape: target is the fragment, firstArg the ViewGroup to blur
		// and secondArg the ImageView that shows it.
		switch(id){
			case 4:
				CommandManagerFragment.blurBackground((CommandManagerFragment)this.target,
						((ViewGroup)this.firstArg),
						((ImageView)this.secondArg));
				break;
			// The array comes from secondArg and the string from firstArg, which matches the second
			// constructor's order.
			case 5:
				DashboardFragment.dispatchPresetCommands((DashboardFragment)this.target,
						((String[])this.secondArg), ((String)this.firstArg)
				);
				break;
			case 6:
				DriverChangerFragment.blurBackground((DriverChangerFragment)this.target,
						((ViewGroup)this.firstArg), ((ImageView)this.secondArg)
				);
				break;
			case 7:
				// A null firstArg or secondArg passes its cast, so the helper receives null and
				// the runnable does not fail here.
				OptimizeGamesFragment.showPreloadGameError((OptimizeGamesFragment)this.target,
						((Exception)this.firstArg), ((Runnable)this.secondArg)
				);
				break;
			case 8:
				PreloaderFragment.blurBackground((PreloaderFragment)this.target,
						((ViewGroup)this.firstArg), ((ImageView)this.secondArg)
				);
				break;
			// Every tag other than 4 to 8 ends up here, so target must be a String[] and secondArg a
			// Context.
			default:
				StopReceiver.runPresetCommands(
						((String[])this.target), ((Context)this.secondArg)
						, ((String)this.firstArg)
				);
		}
	}

	/**
	 * The tag is the second parameter.
	 */
	public DispatchingArgsRunnable(
			final Object target,final int id,
			final Object firstArg,final Object secondArg
	){
		this.id=id;
		this.target=target;
		this.firstArg=firstArg;
		this.secondArg=secondArg;
	}

	/**
	 * The tag comes first and the string second.
	 */
	public DispatchingArgsRunnable(final int id,final String firstArg,
			 final Object target,final Object secondArg
	){
		// firstArg is typed String here, which only the String casts of case 5 and the default
		// accept, unless it is null.
		this.id=id;
		this.target=target;
		this.secondArg=secondArg;
		this.firstArg=firstArg;
	}
}
