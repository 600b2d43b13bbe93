/*
 * Empty JobService subclass that the messaging service names as the class its scheduled job runs.
 */
package com.welmefen.buildlaw.RequestMessaging;

import com.firebase.jobdispatcher.JobService;

public class MyJobService
		extends JobService
{}
