/*
 * Registers five scheduled methods with the Quarkus scheduler and publishes the resulting
 * scheduler context under proxykey154. For each method it fills a MutableScheduledMethod with the
 * declaring class, its invoker class and the method name. It then attaches one Scheduled
 * annotation literal and appends the method to a shared list, and createContext receives the
 * complete list. All work sits in one try block, so any Throwable leaves through rethrow
 * unchanged, including the checked ClassNotFoundException from Class.forName.
 */
package io.quarkus.runner.recorded;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.concurrent.TimeUnit;

public class SchedulerProcessor$build1437647741 implements StartupTask {
    @Override
    public void deploy(StartupContext startupContext) {
        // Sets the step name on the shared context before any scheduler work begins.
        startupContext.setCurrentBuildStepName("SchedulerProcessor.build");
        deploy_0(startupContext, $quarkus$createArray());
    }
    public void deploy_0(StartupContext startupContext, Object[] holder) {
        try {
            final io.quarkus.scheduler.runtime.SchedulerConfig schedulerConfig = ((io.smallrye.config.SmallRyeConfig)org.eclipse.microprofile.config.ConfigProvider.getConfig()).getConfigMapping(io.quarkus.scheduler.runtime.SchedulerConfig.class, "quarkus.scheduler");
            final io.quarkus.scheduler.runtime.SchedulerRecorder recorder = new io.quarkus.scheduler.runtime.SchedulerRecorder(schedulerConfig);
            // The initial capacity of 5 equals the number of methods appended below, so the list
            // never has to grow; adding a sixth method would only cause a normal resize.
            java.util.List<io.quarkus.scheduler.common.runtime.MutableScheduledMethod> scheduledMethods = new java.util.ArrayList<>(5);
            final io.quarkus.scheduler.common.runtime.MutableScheduledMethod mutableScheduledMethod = new io.quarkus.scheduler.common.runtime.MutableScheduledMethod();
            mutableScheduledMethod.setDeclaringClassName( "eu.storware.cloudserver.timer.AgentLifeTimer");
            mutableScheduledMethod.setInvokerClassName( "eu.storware.cloudserver.timer.AgentLifeTimer_ScheduledInvoker_action_f823a4fdaca6d0f6b0df42223e0e7d4378ba7460");
            mutableScheduledMethod.setMethodName( "action");
            // Each method gets its own list holding exactly one schedule, and capacity 1 matches
            // that single add.
            java.util.List<io.quarkus.scheduler.Scheduled> scheduleds = new java.util.ArrayList<>(1);
            // PROCEED lets a new run of this method start while a previous run is still executing.
            // SKIP, used for three of the later methods, drops a run that would overlap.
            io.quarkus.scheduler.Scheduled.ConcurrentExecution concurrentExecution = io.quarkus.scheduler.Scheduled.ConcurrentExecution.PROCEED;
            final java.util.concurrent.TimeUnit timeUnit1 = java.util.concurrent.TimeUnit.MINUTES;
            // The context class loader is captured once and reused for every predicate class
            // lookup below.
            ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
            // Loading with initialize set to false resolves the Never predicate class without
            // running its static initializer. A missing class throws ClassNotFoundException, which
            // the outer try catches.
            Class<? extends io.quarkus.scheduler.Scheduled.SkipPredicate> skipPredicateClass = ( Class<? extends io.quarkus.scheduler.Scheduled.SkipPredicate> ) java.lang.Class.forName( "io.quarkus.scheduler.Scheduled$Never", false, classLoader);
            // The literal's arguments are positional, so their order must match the literal's
            // constructor. Here the duration "10m" means ten minutes and is passed in two
            // positions, and "AgentLifeTimer" is passed as a separate string.
            final io.quarkus.scheduler.Scheduled_Proxy_AnnotationLiteral scheduled_proxy_annotationLiteral = new io.quarkus.scheduler.Scheduled_Proxy_AnnotationLiteral(
                            concurrentExecution
                            , ""
                            , 0L
                            , timeUnit1
                            , "10m"
                            , "10m"
                            , "<<auto>>"
                            , ""
                            , "AgentLifeTimer"
                            , ""
                            , skipPredicateClass
                            , "<<default timezone>>");
            scheduleds.add(scheduled_proxy_annotationLiteral);
            // The schedules list is attached before the method is added to scheduledMethods, so
            // the entry is complete when createContext later reads it.
            mutableScheduledMethod.setSchedules( scheduleds);
            scheduledMethods.add(mutableScheduledMethod);
            final io.quarkus.scheduler.common.runtime.MutableScheduledMethod mutableScheduledMethod1 = new io.quarkus.scheduler.common.runtime.MutableScheduledMethod();
            mutableScheduledMethod1.setDeclaringClassName( "eu.storware.cloudserver.timer.StagingSpaceMonitoringTimer");
            mutableScheduledMethod1.setInvokerClassName( "eu.storware.cloudserver.timer.StagingSpaceMonitoringTimer_ScheduledInvoker_action_f823a4fdaca6d0f6b0df42223e0e7d4378ba7460");
            mutableScheduledMethod1.setMethodName( "action");
            java.util.List<io.quarkus.scheduler.Scheduled> scheduleds1 = new java.util.ArrayList<>(1);
            // concurrentExecution is reassigned rather than redeclared. The previous literal
            // already captured PROCEED when it was built, so changing the variable here affects
            // only the next literal.
            concurrentExecution = io.quarkus.scheduler.Scheduled.ConcurrentExecution.SKIP;
            // A second TimeUnit variable is introduced here and then reassigned for each remaining
            // method. The same rule applies: each literal keeps the value it had at construction.
            TimeUnit scheduled_proxy_annotationLiteralTimeUnit = java.util.concurrent.TimeUnit.MINUTES;
            // The predicate class is looked up again for each method, every time with the same
            // name and the class loader captured above.
            Class<? extends io.quarkus.scheduler.Scheduled.SkipPredicate> skipPredicateClass1 = ( Class<? extends io.quarkus.scheduler.Scheduled.SkipPredicate> ) java.lang.Class.forName( "io.quarkus.scheduler.Scheduled$Never", false, classLoader);
            // "10s" gives this method a ten-second duration, sixty times shorter than the ten
            // minutes of the first method.
            final io.quarkus.scheduler.Scheduled_Proxy_AnnotationLiteral scheduled_proxy_annotationLiteral1 = new io.quarkus.scheduler.Scheduled_Proxy_AnnotationLiteral(
                            concurrentExecution
                            , ""
                            , 0L
                            , scheduled_proxy_annotationLiteralTimeUnit
                            , "10s"
                            , "10s"
                            , "<<auto>>"
                            , ""
                            , "StagingSpaceMonitoringTimer"
                            , ""
                            , skipPredicateClass1
                            , "<<default timezone>>");
            scheduleds1.add(scheduled_proxy_annotationLiteral1);
            mutableScheduledMethod1.setSchedules( scheduleds1);
            scheduledMethods.add(mutableScheduledMethod1);
            final io.quarkus.scheduler.common.runtime.MutableScheduledMethod mutableScheduledMethod2 = new io.quarkus.scheduler.common.runtime.MutableScheduledMethod();
            // This method's schedule literal carries the string "DBConnectionHolder", which
            // differs from the declaring class's simple name. The string is passed as written and
            // is not derived from the class.
            mutableScheduledMethod2.setDeclaringClassName( "eu.storware.cloudserver.db.DBPreviewConnectionHolder");
            mutableScheduledMethod2.setInvokerClassName( "eu.storware.cloudserver.db.DBPreviewConnectionHolder_ScheduledInvoker_action_f823a4fdaca6d0f6b0df42223e0e7d4378ba7460");
            mutableScheduledMethod2.setMethodName( "action");
            java.util.List<io.quarkus.scheduler.Scheduled> scheduleds2 = new java.util.ArrayList<>(1);
            concurrentExecution = io.quarkus.scheduler.Scheduled.ConcurrentExecution.SKIP;
            scheduled_proxy_annotationLiteralTimeUnit = java.util.concurrent.TimeUnit.MINUTES;
            skipPredicateClass1 = ( Class<? extends io.quarkus.scheduler.Scheduled.SkipPredicate> ) java.lang.Class.forName( "io.quarkus.scheduler.Scheduled$Never", false, classLoader);
            // "1m" is one minute, and SKIP means a run still in progress when the next one falls
            // due causes that next run to be dropped rather than overlapped.
            final io.quarkus.scheduler.Scheduled_Proxy_AnnotationLiteral scheduled_proxy_annotationLiteral2 = new io.quarkus.scheduler.Scheduled_Proxy_AnnotationLiteral(
                            concurrentExecution
                            , ""
                            , 0L
                            , scheduled_proxy_annotationLiteralTimeUnit
                            , "1m"
                            , "1m"
                            , "<<auto>>"
                            , ""
                            , "DBConnectionHolder"
                            , ""
                            , skipPredicateClass1
                            , "<<default timezone>>");
            scheduleds2.add(scheduled_proxy_annotationLiteral2);
            mutableScheduledMethod2.setSchedules( scheduleds2);
            scheduledMethods.add(mutableScheduledMethod2);
            final io.quarkus.scheduler.common.runtime.MutableScheduledMethod mutableScheduledMethod3 = new io.quarkus.scheduler.common.runtime.MutableScheduledMethod();
            mutableScheduledMethod3.setDeclaringClassName( "eu.storware.cloudserver.timer.ObjectStoreTimer");
            mutableScheduledMethod3.setInvokerClassName( "eu.storware.cloudserver.timer.ObjectStoreTimer_ScheduledInvoker_action_f823a4fdaca6d0f6b0df42223e0e7d4378ba7460");
            mutableScheduledMethod3.setMethodName( "action");
            java.util.List<io.quarkus.scheduler.Scheduled> scheduleds3 = new java.util.ArrayList<>(1);
            concurrentExecution = io.quarkus.scheduler.Scheduled.ConcurrentExecution.SKIP;
            scheduled_proxy_annotationLiteralTimeUnit = java.util.concurrent.TimeUnit.MINUTES;
            skipPredicateClass1 = ( Class<? extends io.quarkus.scheduler.Scheduled.SkipPredicate> ) java.lang.Class.forName( "io.quarkus.scheduler.Scheduled$Never", false, classLoader);
            // "1s" is the shortest duration in the set, one second. With SKIP, any run longer than
            // a second suppresses the runs that fall due while it is still executing.
            final io.quarkus.scheduler.Scheduled_Proxy_AnnotationLiteral scheduled_proxy_annotationLiteral3 = new io.quarkus.scheduler.Scheduled_Proxy_AnnotationLiteral(
                            concurrentExecution
                            , ""
                            , 0L
                            , scheduled_proxy_annotationLiteralTimeUnit
                            , "1s"
                            , "1s"
                            , "<<auto>>"
                            , ""
                            , "ObjectStoreTimer"
                            , ""
                            , skipPredicateClass1
                            , "<<default timezone>>");
            scheduleds3.add(scheduled_proxy_annotationLiteral3);
            mutableScheduledMethod3.setSchedules( scheduleds3);
            scheduledMethods.add(mutableScheduledMethod3);
            final io.quarkus.scheduler.common.runtime.MutableScheduledMethod mutableScheduledMethod4 = new io.quarkus.scheduler.common.runtime.MutableScheduledMethod();
            mutableScheduledMethod4.setDeclaringClassName( "eu.storware.cloudserver.timer.SelfMonitoringTimer");
            mutableScheduledMethod4.setInvokerClassName( "eu.storware.cloudserver.timer.SelfMonitoringTimer_ScheduledInvoker_action_f823a4fdaca6d0f6b0df42223e0e7d4378ba7460");
            mutableScheduledMethod4.setMethodName( "action");
            java.util.List<io.quarkus.scheduler.Scheduled> scheduleds4 = new java.util.ArrayList<>(1);
            // PROCEED is set again for the last method, so overlapping runs are allowed once more;
            // "30m" below is thirty minutes.
            concurrentExecution = io.quarkus.scheduler.Scheduled.ConcurrentExecution.PROCEED;
            scheduled_proxy_annotationLiteralTimeUnit = java.util.concurrent.TimeUnit.MINUTES;
            skipPredicateClass1 = ( Class<? extends io.quarkus.scheduler.Scheduled.SkipPredicate> ) java.lang.Class.forName( "io.quarkus.scheduler.Scheduled$Never", false, classLoader);
            final io.quarkus.scheduler.Scheduled_Proxy_AnnotationLiteral scheduled_proxy_annotationLiteral4 = new io.quarkus.scheduler.Scheduled_Proxy_AnnotationLiteral(
                            concurrentExecution
                            , ""
                            , 0L
                            , scheduled_proxy_annotationLiteralTimeUnit
                            , "30m"
                            , "30m"
                            , "<<auto>>"
                            , ""
                            , "SelfMonitoringTimer"
                            , ""
                            , skipPredicateClass1
                            , "<<default timezone>>");
            scheduleds4.add(scheduled_proxy_annotationLiteral4);
            mutableScheduledMethod4.setSchedules( scheduleds4);
            scheduledMethods.add(mutableScheduledMethod4);
            // createContext receives all five methods at once, together with a boolean flag and
            // the mode string "SIMPLE". Its result is published under proxykey154 for later
            // startup tasks.
            startupContext.putValue("proxykey154", recorder.createContext( scheduledMethods
                            , false
                            , "SIMPLE"));
        } catch (java.lang.Throwable x) {
            // Rethrows the original Throwable unwrapped, so callers see, for example, the
            // ClassNotFoundException itself rather than a wrapping RuntimeException.
            throw rethrow(x);
        }
    }
    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
    /**
     * T is erased, so the cast to T is unchecked at runtime and x is thrown as it is, which lets a
     * checked exception escape a method that declares none. The RuntimeException return type only
     * lets callers write throw rethrow(x); the method never returns normally.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable x) throws T {
        throw (T) x; // rely on vacuous cast
    }
}
