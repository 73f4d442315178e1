/*
 * Implements the Scheduled annotation as an immutable object that keeps each member value in a
 * final field. Schedules can then be built in code and read back through the same member methods
 * that a real annotation has. The test reads them this way through getSchedules.
 */
package io.quarkus.scheduler;

import io.quarkus.arc.AbstractAnnotationLiteral;

import java.lang.annotation.Annotation;
import java.util.concurrent.TimeUnit;

/**
 * Annotation literal for {@link Scheduled}, in the form ArC generates: the members are taken by the
 * constructor in alphabetical order and each member returns its value.
 */
public class Scheduled_Proxy_AnnotationLiteral extends AbstractAnnotationLiteral implements Scheduled {
    /**
     * Each field has the name of the member that returns it. The constructor takes the values
     * positionally in this same order, so every caller must pass them in exactly that sequence.
     */
    private final Scheduled.ConcurrentExecution concurrentExecution;
    private final String cron;
    /**
     * The delay is a count measured in delayUnit. For example, 5 with TimeUnit.SECONDS is read
     * back as 5 and SECONDS.
     */
    private final long delay;
    private final TimeUnit delayUnit;
    private final String delayed;
    /**
     * every and cron are kept as strings and are not parsed here. The test reads every back as
     * values such as 10m or 1s.
     */
    private final String every;
    private final String executeWith;
    private final String executionMaxDelay;
    private final String identity;
    private final String overdueGracePeriod;
    private final Class<? extends Scheduled.SkipPredicate> skipExecutionIf;
    private final String timeZone;

    /**
     * No argument is checked or defaulted, so a null passed here comes back unchanged from its
     * member method.
     */
    public Scheduled_Proxy_AnnotationLiteral(Scheduled.ConcurrentExecution concurrentExecution, String cron, long delay,
            TimeUnit delayUnit, String delayed, String every, String executeWith, String executionMaxDelay, String identity,
            String overdueGracePeriod, Class<? extends Scheduled.SkipPredicate> skipExecutionIf, String timeZone) {
        this.concurrentExecution = concurrentExecution;
        this.cron = cron;
        this.delay = delay;
        this.delayUnit = delayUnit;
        this.delayed = delayed;
        this.every = every;
        this.executeWith = executeWith;
        this.executionMaxDelay = executionMaxDelay;
        this.identity = identity;
        this.overdueGracePeriod = overdueGracePeriod;
        this.skipExecutionIf = skipExecutionIf;
        this.timeZone = timeZone;
    }

    @Override
    public Class<? extends Annotation> annotationType() {
        // The method returns the Scheduled interface, not this class, so the literal reports
        // itself as a Scheduled annotation.
        return Scheduled.class;
    }

    @Override
    public Scheduled.ConcurrentExecution concurrentExecution() {
        return concurrentExecution;
    }

    @Override
    public String cron() {
        return cron;
    }

    @Override
    public long delay() {
        return delay;
    }

    @Override
    public TimeUnit delayUnit() {
        return delayUnit;
    }

    @Override
    public String delayed() {
        return delayed;
    }

    @Override
    public String every() {
        return every;
    }

    @Override
    public String executeWith() {
        return executeWith;
    }

    @Override
    public String executionMaxDelay() {
        return executionMaxDelay;
    }

    @Override
    public String identity() {
        return identity;
    }

    @Override
    public String overdueGracePeriod() {
        return overdueGracePeriod;
    }

    @Override
    public Class<? extends Scheduled.SkipPredicate> skipExecutionIf() {
        return skipExecutionIf;
    }

    @Override
    public String timeZone() {
        return timeZone;
    }
}
