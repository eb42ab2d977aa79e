package com.dralavik.android_marshmallow.rateus;

import com.zalranex.android_make_marshmallowkf.HomeActivity;

public class RateUsMiddleware {
	
	private static RateUsMiddleware rateus;
	private HomeActivity home;
	
	private RateUsMiddleware(HomeActivity home){
		this.home = home;
	}
	
	public static synchronized RateUsMiddleware getSingleton(HomeActivity home){
		// One instance is kept; it shows the dialog on the newest caller's home.
		if(rateus == null){
			rateus = new RateUsMiddleware(home);
		}
		rateus.home = home;
		return rateus;
	}
	
	public static synchronized RateUsMiddleware getSingleton(){
		return rateus;
	}
	
	public void showRateUs(){
		if(home != null){
			home.showRateUsDialog();
		}
	}
	
}
