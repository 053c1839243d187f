/*
 * Declares the Dagger component tree for MyApplication: a singleton root with nested subcomponents
 * for services, activity-retained state, activities, view models, fragments and views. Each parent
 * installs a builder module whose subcomponents attribute names a child and whose @Binds method
 * exposes that child's Builder under Hilt's generic builder interface. SingletonC leads to
 * ServiceC and ActivityRetainedC, which leads to ActivityC and ViewModelC; ActivityC leads to
 * FragmentC and ViewC, and FragmentC leads to ViewWithFragmentC. The interfaces each component
 * implements become its entry points and inject methods, which is how the application, activity
 * and fragments receive their dependencies.
 */
package pion.tech.translate;

import dagger.Binds;
import dagger.Component;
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

import pion.tech.translate.framework.MainActivity_GeneratedInjector;
import pion.tech.translate.framework.di.AppModule;
import pion.tech.translate.framework.di.CoroutineScopeModule;
import pion.tech.translate.framework.di.RoomModule;
import pion.tech.translate.framework.presentation.camera.CameraFragment_GeneratedInjector;
import pion.tech.translate.framework.presentation.camera.CameraViewModel_HiltModules;
import pion.tech.translate.framework.presentation.common.CommonViewModel_HiltModules;
import pion.tech.translate.framework.presentation.common.MainNavHostFragment_GeneratedInjector;
import pion.tech.translate.framework.presentation.detail_conversation.DetailConversationFragment_GeneratedInjector;
import pion.tech.translate.framework.presentation.detail_conversation.DetailConversationViewModel_HiltModules;
import pion.tech.translate.framework.presentation.zenvoTec.ZenvoTecFragment_GeneratedInjector;
import pion.tech.translate.framework.presentation.zenvoTec.ZenvoTecViewModel_HiltModules;
import pion.tech.translate.framework.presentation.historyTranslate.HistoryTranslateFragment_GeneratedInjector;
import pion.tech.translate.framework.presentation.historyTranslate.HistoryTranslateViewModel_HiltModules;
import pion.tech.translate.framework.presentation.home.HomeFragment_GeneratedInjector;
import pion.tech.translate.framework.presentation.home.HomeViewModel_HiltModules;
import pion.tech.translate.framework.presentation.home.pager.pagerConversation.PagerConversationFragment_GeneratedInjector;
import pion.tech.translate.framework.presentation.home.pager.pagerConversation.PagerConversationViewModel_HiltModules;
import pion.tech.translate.framework.presentation.home.pager.pagerHome.PagerHomeFragment_GeneratedInjector;
import pion.tech.translate.framework.presentation.home.pager.pagerHome.PagerHomeViewModel_HiltModules;
import pion.tech.translate.framework.presentation.home.pager.pagerNoted.PagerNotedFragment_GeneratedInjector;
import pion.tech.translate.framework.presentation.home.pager.pagerNoted.PagerNotedViewModel_HiltModules;
import pion.tech.translate.framework.presentation.iap.IapFragment_GeneratedInjector;
import pion.tech.translate.framework.presentation.language.LanguageFragment_GeneratedInjector;
import pion.tech.translate.framework.presentation.language.LanguageViewModel_HiltModules;
import pion.tech.translate.framework.presentation.library.LibraryFragment_GeneratedInjector;
import pion.tech.translate.framework.presentation.library.LibraryViewModel_HiltModules;
import pion.tech.translate.framework.presentation.onboard.OnboardViewModel_HiltModules;
import pion.tech.translate.framework.presentation.onboardnew.OnboardNewFragment_GeneratedInjector;
import pion.tech.translate.framework.presentation.onboardnew.OnboardNewViewModel_HiltModules;
import pion.tech.translate.framework.presentation.prediction.PredictionFragment_GeneratedInjector;
import pion.tech.translate.framework.presentation.prediction.PredictionViewModel_HiltModules;
import pion.tech.translate.framework.presentation.setting.SettingFragment_GeneratedInjector;
import pion.tech.translate.framework.presentation.setting.SettingViewModel_HiltModules;
import pion.tech.translate.framework.presentation.splash.SplashFragment_GeneratedInjector;
import pion.tech.translate.framework.presentation.splash.SplashViewModel_HiltModules;
import pion.tech.translate.framework.presentation.textTranslate.TextTranslateFragment_GeneratedInjector;
import pion.tech.translate.framework.presentation.textTranslate.TextTranslateViewModel_HiltModules;

/**
 * A collection of components and their builders.
 */
public final class MyApplication_HiltComponents {
  /**
   * The constructor is private and empty, so the outer class cannot be instantiated and only
   * groups the nested components and modules.
   */
  private MyApplication_HiltComponents() {
  }

  /**
   * A component whose lifetime is the life of the application.
   */
  @Component(
      modules = {
          AppModule.class,
          ApplicationContextModule.class,
          CoroutineScopeModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class,
          RoomModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements SingletonComponent, GeneratedComponent,
      MyApplication_GeneratedInjector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint {
  }

  /**
   * A component whose lifetime is the life of the service.
   */
  @Subcomponent
  public abstract static class ServiceC implements ServiceComponent, GeneratedComponent {

    /**
     * ServiceC lists no modules of its own, so a service sees only the bindings it inherits from
     * SingletonC. ServiceCBuilderModule binds Hilt's ServiceComponentBuilder to this Builder.
     * SingletonC exposes it through ServiceComponentBuilderEntryPoint, so a service component is
     * created from the application component.
     */
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  /**
   * A component whose lifetime is the life of the activity retained lifecycle.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          CameraViewModel_HiltModules.KeyModule.class,
          CommonViewModel_HiltModules.KeyModule.class,
          DetailConversationViewModel_HiltModules.KeyModule.class,
          ZenvoTecViewModel_HiltModules.KeyModule.class,
          HistoryTranslateViewModel_HiltModules.KeyModule.class,
          HomeViewModel_HiltModules.KeyModule.class,
          LanguageViewModel_HiltModules.KeyModule.class,
          LibraryViewModel_HiltModules.KeyModule.class,
          OnboardNewViewModel_HiltModules.KeyModule.class,
          OnboardViewModel_HiltModules.KeyModule.class,
          PagerConversationViewModel_HiltModules.KeyModule.class,
          PagerHomeViewModel_HiltModules.KeyModule.class,
          PagerNotedViewModel_HiltModules.KeyModule.class,
          PredictionViewModel_HiltModules.KeyModule.class,
          SettingViewModel_HiltModules.KeyModule.class,
          SplashViewModel_HiltModules.KeyModule.class,
          TextTranslateViewModel_HiltModules.KeyModule.class,
          HiltWrapper_SavedStateHandleModule.class
      }
  )
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      GeneratedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint {

    // ActivityRetainedC is built from SingletonC through ActivityRetainedCBuilderModule and the
    // builder entry point that SingletonC implements. Its modules hold the KeyModule of each view
    // model, while the matching BindsModule of each sits in ViewModelC. Every view model therefore
    // appears in both lists, and a view model listed in only one would have a key without a
    // binding, or the reverse. It also installs the builder modules that make ActivityC and
    // ViewModelC its children, along with HiltWrapper_SavedStateHandleModule.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * A component whose lifetime is the life of the activity.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class
      }
  )
  public abstract static class ActivityC implements ActivityComponent, GeneratedComponent,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      DefaultViewModelFactories.ActivityEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      MainActivity_GeneratedInjector {

    // ActivityC gets its builder from ActivityCBuilderModule in ActivityRetainedC, so anything
    // bound there or in SingletonC is visible to it. Because it implements
    // MainActivity_GeneratedInjector, this is the component that injects the main activity. The
    // view-model factory entry points let the activity obtain Hilt's view model factories.
    // FragmentCBuilderModule and ViewCBuilderModule make FragmentC and ViewC its children.
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * A component whose lifetime is the life of the view model scoped.
   */
  @Subcomponent(
      modules = {
          CameraViewModel_HiltModules.BindsModule.class,
          CommonViewModel_HiltModules.BindsModule.class,
          DetailConversationViewModel_HiltModules.BindsModule.class,
          ZenvoTecViewModel_HiltModules.BindsModule.class,
          HistoryTranslateViewModel_HiltModules.BindsModule.class,
          HomeViewModel_HiltModules.BindsModule.class,
          LanguageViewModel_HiltModules.BindsModule.class,
          LibraryViewModel_HiltModules.BindsModule.class,
          OnboardNewViewModel_HiltModules.BindsModule.class,
          OnboardViewModel_HiltModules.BindsModule.class,
          PagerConversationViewModel_HiltModules.BindsModule.class,
          PagerHomeViewModel_HiltModules.BindsModule.class,
          PagerNotedViewModel_HiltModules.BindsModule.class,
          PredictionViewModel_HiltModules.BindsModule.class,
          SettingViewModel_HiltModules.BindsModule.class,
          SplashViewModel_HiltModules.BindsModule.class,
          TextTranslateViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class
      }
  )
  public abstract static class ViewModelC implements ViewModelComponent, GeneratedComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint {

    // ViewModelC is a sibling of ActivityC under ActivityRetainedC, so view models can use
    // retained and singleton bindings but nothing bound only in ActivityC. Its seventeen
    // BindsModule entries pair with the seventeen KeyModule entries in ActivityRetainedC.
    // HiltViewModelFactory.ViewModelFactoriesEntryPoint is how the factory reaches those bindings
    // once a ViewModelC is built.
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * A component whose lifetime is the life of the fragment.
   */
  @Subcomponent(
      modules = ViewWithFragmentCBuilderModule.class
  )
  public abstract static class FragmentC implements FragmentComponent, GeneratedComponent,
      CameraFragment_GeneratedInjector,
      MainNavHostFragment_GeneratedInjector,
      DetailConversationFragment_GeneratedInjector,
      ZenvoTecFragment_GeneratedInjector,
      HistoryTranslateFragment_GeneratedInjector,
      HomeFragment_GeneratedInjector,
      PagerConversationFragment_GeneratedInjector,
      PagerHomeFragment_GeneratedInjector,
      PagerNotedFragment_GeneratedInjector,
      IapFragment_GeneratedInjector,
      LanguageFragment_GeneratedInjector,
      LibraryFragment_GeneratedInjector,
      OnboardNewFragment_GeneratedInjector,
      PredictionFragment_GeneratedInjector,
      SettingFragment_GeneratedInjector,
      SplashFragment_GeneratedInjector,
      TextTranslateFragment_GeneratedInjector,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint {

    /**
     * FragmentC sits under ActivityC, so fragments see activity, retained and singleton bindings.
     * Each GeneratedInjector interface it implements adds an inject method for one fragment type,
     * seventeen in all, and a fragment type absent from this list cannot be injected by this
     * component. Its only module makes ViewWithFragmentC its child. The last two entry points
     * expose fragment view-model factories and that child's builder.
     */
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * A component whose lifetime is the life of the fragment's view.
   */
  @Subcomponent
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {

    /**
     * ViewC is a child of ActivityC with no modules, so views built through it see only
     * activity-level and outer bindings. Its builder is reached through
     * ViewComponentBuilderEntryPoint on ActivityC.
     */
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * A component whose lifetime is the life of the fragment's view.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {

    /**
     * ViewWithFragmentC differs from ViewC only in its parent: it sits under FragmentC, so its
     * views can also use fragment bindings. FragmentC exposes its builder through
     * ViewWithFragmentComponentBuilderEntryPoint.
     */
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * This module declares ViewC as a subcomponent of whichever component installs it, which here is
   * only ActivityC.
   */
  @dagger.Module(subcomponents = ViewC.class)
  interface ViewCBuilderModule {
    @Binds
    ViewComponentBuilder bind(ViewC.Builder viewCBuilder);
  }

  /**
   * Installed only in FragmentC, making ViewWithFragmentC that component's child.
   */
  @dagger.Module(subcomponents = ViewWithFragmentC.class)
  interface ViewWithFragmentCBuilderModule {
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder viewC);
  }

  /**
   * Installed in ActivityC, so each activity component can build fragment components.
   */
  @dagger.Module(subcomponents = FragmentC.class)
  interface FragmentCBuilderModule {
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Installed in ActivityRetainedC; without it ActivityComponentBuilder would have no binding and
   * the graph would fail at compile time.
   */
  @dagger.Module(subcomponents = ActivityC.class)
  interface ActivityCBuilderModule {
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Also installed in ActivityRetainedC, which is why ViewModelC and ActivityC are siblings rather
   * than parent and child.
   */
  @dagger.Module(subcomponents = ViewModelC.class)
  interface ViewModelCBuilderModule {
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Installed in SingletonC, so services get their components directly from the application
   * component.
   */
  @dagger.Module(subcomponents = ServiceC.class)
  interface ServiceCBuilderModule {
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  /**
   * Installed in SingletonC; this root link lets every lower component reach singleton bindings.
   */
  @dagger.Module(subcomponents = ActivityRetainedC.class)
  interface ActivityRetainedCBuilderModule {
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }
}
