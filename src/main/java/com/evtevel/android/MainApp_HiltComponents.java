/*
 * Declares the app's Hilt component tree as Dagger components. SingletonC is the root, built from
 * the app-wide modules. Through builder modules it can create ActivityRetainedC and ServiceC.
 * ActivityRetainedC can create ActivityC and ViewModelC, ActivityC can create FragmentC and ViewC,
 * and FragmentC can create ViewWithFragmentC. Each builder module binds a component's own Builder
 * to the matching generic Hilt builder type, which is how Hilt's component managers ask a parent
 * for a child. A child is built from an existing parent, so instances are created top down,
 * starting from the application.
 */
package com.evtevel.android;

import androidx.hilt.work.HiltWrapper_WorkerFactoryModule;

import com.lornenex.phoenixlib.service.CountdownTimerService_GeneratedInjector;
import com.lornenex.phoenixlib.utils.SessionManagerModule;
import com.evtevel.android.api.RetrofitUtils;
import com.evtevel.android.module.AppModule;
import com.evtevel.android.room.daomodule.DaosModule;
import com.evtevel.android.room.daomodule.DatabaseModule;
import com.evtevel.android.ui.MainActivity_GeneratedInjector;
import com.evtevel.android.ui.createAccount.CreateAccountPinFragment_GeneratedInjector;
import com.evtevel.android.ui.createAccount.CreatePasswordFragment_GeneratedInjector;
import com.evtevel.android.ui.createAccount.CreateaccountFragment_GeneratedInjector;
import com.evtevel.android.ui.forgetPass.ForgetPasswordCreateFragment_GeneratedInjector;
import com.evtevel.android.ui.forgetPass.ForgetPasswordFragment_GeneratedInjector;
import com.evtevel.android.ui.forgetPass.ForgetPasswordPinFragment_GeneratedInjector;
import com.evtevel.android.ui.home.HomeFragment_GeneratedInjector;
import com.evtevel.android.ui.login.LoginFragment_GeneratedInjector;
import com.evtevel.android.ui.onBoardandSplash.OnboardingFragment_GeneratedInjector;
import com.evtevel.android.ui.onBoardandSplash.SplashFragment_GeneratedInjector;
import com.evtevel.android.ui.server.ServerListFragment_GeneratedInjector;
import com.evtevel.android.ui.settings.DeviceListFragment_GeneratedInjector;
import com.evtevel.android.ui.settings.FeedBackFragment_GeneratedInjector;
import com.evtevel.android.ui.settings.PlanFragment_GeneratedInjector;
import com.evtevel.android.ui.settings.SettingsFragment_GeneratedInjector;
import com.evtevel.android.viewModals.LoginSignupViewModel_HiltModules;
import com.evtevel.android.viewModals.MainViewModel_HiltModules;
import com.evtevel.android.viewModals.ServersViewModel_HiltModules;
import com.evtevel.android.viewModals.SettingsViewModel_HiltModules;

import dagger.Binds;
import dagger.Component;
import dagger.Module;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.HiltWrapper_SavedStateHandleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

/**
 * Serves only as a namespace grouping the nested components and modules; it holds no state of its
 * own.
 */
public final class MainApp_HiltComponents {
  /**
   * The private constructor keeps this holder from being instantiated.
   */
  private MainApp_HiltComponents() {
  }

  /**
   * Activity-scoped subcomponent. Its module list includes FragmentCBuilderModule and
   * ViewCBuilderModule, which is what lets an activity build fragment and view children. The
   * view-model factory entry points let activities obtain Hilt-aware ViewModel factories.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class
      }
  )
  public abstract static class ActivityC implements MainActivity_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    // ActivityComponentBuilder supplies the seed and build methods, so this interface adds none of
    // its own; it is reached through ActivityCBuilderModule in ActivityRetainedC.
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Subcomponent between the singleton and activities, which Hilt keeps across configuration
   * changes. It installs ActivityCBuilderModule and ViewModelCBuilderModule, so both activity and
   * view-model components hang off it. The KeyModule entries register which of the four view-model
   * classes the Hilt factory may construct.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          HiltWrapper_SavedStateHandleModule.class,
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          LoginSignupViewModel_HiltModules.KeyModule.class,
          MainViewModel_HiltModules.KeyModule.class,
          ServersViewModel_HiltModules.KeyModule.class,
          SettingsViewModel_HiltModules.KeyModule.class
      }
  )
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    // Built by Hilt's retained-component manager from the singleton, through
    // ActivityRetainedCBuilderModule.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Fragment subcomponent that implements one generated injector per fragment class, so a new
   * fragment needing injection needs its injector interface added here. Its only module gives
   * fragments a builder for ViewWithFragmentC.
   */
  @Subcomponent(
      modules = ViewWithFragmentCBuilderModule.class
  )
  public abstract static class FragmentC implements CreateAccountPinFragment_GeneratedInjector,
      CreatePasswordFragment_GeneratedInjector,
      CreateaccountFragment_GeneratedInjector,
      ForgetPasswordCreateFragment_GeneratedInjector,
      ForgetPasswordFragment_GeneratedInjector,
      ForgetPasswordPinFragment_GeneratedInjector,
      HomeFragment_GeneratedInjector,
      LoginFragment_GeneratedInjector,
      OnboardingFragment_GeneratedInjector,
      SplashFragment_GeneratedInjector,
      ServerListFragment_GeneratedInjector,
      DeviceListFragment_GeneratedInjector,
      FeedBackFragment_GeneratedInjector,
      PlanFragment_GeneratedInjector,
      SettingsFragment_GeneratedInjector,
      FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    /**
     * Obtained from ActivityC through FragmentCBuilderModule, which appears in no other module
     * list, so a fragment component is always a child of its activity's component.
     */
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * View subcomponent with no modules or injectors of its own, so it only exposes what ActivityC
   * already binds.
   */
  @Subcomponent
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Subcomponent for views created inside fragments. Its parent is FragmentC, so both fragment and
   * activity bindings are visible to it.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * View-model subcomponent, which HiltViewModelFactory creates per ViewModel it builds. The
   * BindsModule entries put each listed view model's provider into the map the factory reads,
   * pairing with the KeyModule entries in ActivityRetainedC.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          LoginSignupViewModel_HiltModules.BindsModule.class,
          MainViewModel_HiltModules.BindsModule.class,
          ServersViewModel_HiltModules.BindsModule.class,
          SettingsViewModel_HiltModules.BindsModule.class
      }
  )
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Service subcomponent that implements the CountdownTimerService injector, which is how that
   * service's fields get filled. It is a direct child of SingletonC through ServiceCBuilderModule.
   */
  @Subcomponent
  public abstract static class ServiceC implements CountdownTimerService_GeneratedInjector,
      ServiceComponent,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  @Component(
      modules = {
          AppModule.class,
          ApplicationContextModule.class,
          DaosModule.class,
          DatabaseModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          HiltWrapper_WorkerFactoryModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class,
          MyWorker_HiltModule.class,
          RetrofitUtils.class,
          SessionManagerModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements MainApp_GeneratedInjector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent {
  }

  @Module(
      subcomponents = ActivityC.class
  )
  abstract interface ActivityCBuilderModule {
    /**
     * Lets Hilt's activity manager request an ActivityComponentBuilder without referring to
     * ActivityC.
     */
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  @Module(
      subcomponents = ActivityRetainedC.class
  )
  abstract interface ActivityRetainedCBuilderModule {
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  @Module(
      subcomponents = FragmentC.class
  )
  abstract interface FragmentCBuilderModule {
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  @Module(
      subcomponents = ServiceC.class
  )
  abstract interface ServiceCBuilderModule {
    /**
     * Installed only by SingletonC, so services see singleton bindings but nothing
     * activity-scoped.
     */
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  @Module(
      subcomponents = ViewC.class
  )
  abstract interface ViewCBuilderModule {
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  @Module(
      subcomponents = ViewModelC.class
  )
  abstract interface ViewModelCBuilderModule {
    /**
     * Installed in ActivityRetainedC, so view models can depend on retained and singleton bindings
     * but not on activity or fragment ones.
     */
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  @Module(
      subcomponents = ViewWithFragmentC.class
  )
  abstract interface ViewWithFragmentCBuilderModule {
    /**
     * Appears only in FragmentC's module list.
     */
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }
}
