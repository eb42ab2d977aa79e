package com.dralavik.android_marshmallow.rateus;

import com.zalranex.android_make_marshmallowkf.HomeActivity;

public class RateUsMiddleware {
	
	private static RateUsMiddleware rateus;
	private HomeActivity home;
	
	private RateUsMiddleware(HomeActivity home){
		this.home = home;
	}
	
	public static synchronized RateUsMiddleware getSingleton(HomeActivity home){
		// Only the first caller's home is kept; later calls return the existing instance and
		// ignore their argument.
		if(rateus == null){
			rateus = new RateUsMiddleware(home);
		}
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
