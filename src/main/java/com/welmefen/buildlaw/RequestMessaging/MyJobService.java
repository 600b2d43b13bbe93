package com.welmefen.buildlaw.RequestMessaging;

import c.b.a.q;

/**
 * Job class named by the scheduler call in onMessageReceived; it adds no members of its own.
 */
public class MyJobService
		extends q
{}
