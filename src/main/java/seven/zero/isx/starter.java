package seven.zero.isx;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * A service module that the app declares; nothing in this app starts or binds it.
 */
public class starter extends Service {
	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
