/*
 * Contract that ServiceC implements to inject fields into a CountdownTimerService.
 */
package com.lornenex.phoenixlib.service;

public interface CountdownTimerService_GeneratedInjector {
  void injectCountdownTimerService(CountdownTimerService countdownTimerService);
}
