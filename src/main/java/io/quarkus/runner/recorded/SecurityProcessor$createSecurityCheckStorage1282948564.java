/*
 * Builds the security check storage that maps application methods to the checks guarding them, and
 * publishes it under proxykey136. A fresh builder is first stored under proxykey134 and read back
 * before each addMethod call. Each call registers a declaring class name, a method name, the
 * parameter type names and a check. The checks come from keys that the gatherSecurityChecks task
 * fills, so that task must have run earlier: proxykey131 holds the NODE role check, while
 * proxykey121 and proxykey122 hold permit-all checks.
 */
package io.quarkus.runner.recorded;

import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.security.spi.runtime.SecurityCheck;

public class SecurityProcessor$createSecurityCheckStorage1282948564 implements StartupTask {
    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("SecurityProcessor.createSecurityCheckStorage");
        deploy_0(startupContext, $quarkus$createArray());
    }
    public void deploy_0(StartupContext startupContext, Object[] holder) {
        final io.quarkus.security.runtime.SecurityCheckRecorder recorder = new io.quarkus.security.runtime.SecurityCheckRecorder();
        // The builder goes onto the context first and every later registration fetches it from
        // there, so all calls below add to this one builder.
        startupContext.putValue("proxykey134", recorder.newBuilder());
        String t1 = "eu.storware.cloudserver.dto.CreateTaskRequest";
        // Parameter types are given as fully qualified class names in declaration order, so a
        // method with one parameter yields a one-element array.
        final String[] t1Array = new String[1];
        t1Array[0] = t1;
        RuntimeValue securityChecksBuilder = (RuntimeValue) startupContext.getValue("proxykey134");
        // proxykey131 holds the check that allows only the role NODE, as set up by
        // gatherSecurityChecks.
        SecurityCheck check = (SecurityCheck) startupContext.getValue("proxykey131");
        recorder.addMethod( securityChecksBuilder
                        , "eu.storware.cloudserver.controller.TaskController"
                        , "createTask"
                        , t1Array
                        , check);
        String t2 = "java.util.List";
        final String[] t2Array = new String[1];
        t2Array[0] = t2;
        // Each registration fetches the builder and the check by key again. The fetched objects
        // are the same each time, because nothing in this task replaces those keys once they are
        // set.
        RuntimeValue securityChecksBuilder1 = (RuntimeValue) startupContext.getValue("proxykey134");
        SecurityCheck check1 = (SecurityCheck) startupContext.getValue("proxykey131");
        recorder.addMethod( securityChecksBuilder1
                        , "eu.storware.cloudserver.controller.TaskController"
                        , "deleteList"
                        , t2Array
                        , check1);
        String t3 = "eu.storware.cloudserver.dto.LoginRequest";
        final String[] t3Array = new String[1];
        t3Array[0] = t3;
        RuntimeValue securityChecksBuilder2 = (RuntimeValue) startupContext.getValue("proxykey134");
        // The login method uses the permit-all check stored under proxykey122 instead of the NODE
        // role check.
        SecurityCheck check2 = (SecurityCheck) startupContext.getValue("proxykey122");
        recorder.addMethod( securityChecksBuilder2
                        , "eu.storware.cloudserver.controller.AuthController"
                        , "login"
                        , t3Array
                        , check2);
        // A zero-length array registers the allFinished method that takes no parameters.
        final String[] allFinishedArray = new String[0];
        RuntimeValue securityChecksBuilder3 = (RuntimeValue) startupContext.getValue("proxykey134");
        SecurityCheck check3 = (SecurityCheck) startupContext.getValue("proxykey131");
        recorder.addMethod( securityChecksBuilder3
                        , "eu.storware.cloudserver.controller.TaskController"
                        , "allFinished"
                        , allFinishedArray
                        , check3);
        String t4 = "java.lang.String";
        String t5 = "eu.storware.cloudserver.dto.UpdateFeatureToggleRequest";
        // update has two parameters, so the array has two entries, following the method's
        // parameter order with String first.
        final String[] t5Array = new String[2];
        t5Array[0] = t4;
        t5Array[1] = t5;
        RuntimeValue securityChecksBuilder4 = (RuntimeValue) startupContext.getValue("proxykey134");
        SecurityCheck check4 = (SecurityCheck) startupContext.getValue("proxykey131");
        recorder.addMethod( securityChecksBuilder4
                        , "eu.storware.cloudserver.controller.FeatureToggleController"
                        , "update"
                        , t5Array
                        , check4);
        final String[] cinitArray = new String[0];
        RuntimeValue securityChecksBuilder5 = (RuntimeValue) startupContext.getValue("proxykey134");
        SecurityCheck check5 = (SecurityCheck) startupContext.getValue("proxykey131");
        // The name "<clinit>" with no parameters is registered like any other method name, with
        // the NODE role check.
        recorder.addMethod( securityChecksBuilder5
                        , "eu.storware.cloudserver.controller.PurgeController"
                        , "<clinit>"
                        , cinitArray
                        , check5);
        String t6 = "eu.storware.cloudserver.dto.DumpAllStoredPathsRequest";
        final String[] t6Array = new String[1];
        t6Array[0] = t6;
        RuntimeValue securityChecksBuilder6 = (RuntimeValue) startupContext.getValue("proxykey134");
        SecurityCheck check6 = (SecurityCheck) startupContext.getValue("proxykey131");
        recorder.addMethod( securityChecksBuilder6
                        , "eu.storware.cloudserver.controller.PurgeController"
                        , "dumpAllStoredPaths"
                        , t6Array
                        , check6);
        String t7 = "eu.storware.cloudserver.auth.node.infrastructure.web.beans.LoginNodeRequest";
        final String[] t7Array = new String[1];
        t7Array[0] = t7;
        RuntimeValue securityChecksBuilder7 = (RuntimeValue) startupContext.getValue("proxykey134");
        // loginNode is guarded by the permit-all check under proxykey121, a separate instance from
        // the one used for login.
        SecurityCheck check7 = (SecurityCheck) startupContext.getValue("proxykey121");
        recorder.addMethod( securityChecksBuilder7
                        , "eu.storware.cloudserver.auth.node.infrastructure.web.AuthNodeController"
                        , "loginNode"
                        , t7Array
                        , check7);
        final String[] listArray = new String[0];
        RuntimeValue securityChecksBuilder8 = (RuntimeValue) startupContext.getValue("proxykey134");
        SecurityCheck check8 = (SecurityCheck) startupContext.getValue("proxykey131");
        recorder.addMethod( securityChecksBuilder8
                        , "eu.storware.cloudserver.controller.FeatureToggleController"
                        , "list"
                        , listArray
                        , check8);
        final String[] cinitArray1 = new String[0];
        RuntimeValue securityChecksBuilder9 = (RuntimeValue) startupContext.getValue("proxykey134");
        SecurityCheck check9 = (SecurityCheck) startupContext.getValue("proxykey131");
        recorder.addMethod( securityChecksBuilder9
                        , "eu.storware.cloudserver.controller.FeatureToggleController"
                        , "<clinit>"
                        , cinitArray1
                        , check9);
        // mapToFeatureToggleResponse is registered with the NODE role check, like the other
        // FeatureToggleController entries.
        String t8 = "eu.storware.cloudserver.featuretoggle.manager.usecase.FeatureToggle";
        final String[] t8Array = new String[1];
        t8Array[0] = t8;
        RuntimeValue securityChecksBuilder10 = (RuntimeValue) startupContext.getValue("proxykey134");
        SecurityCheck check10 = (SecurityCheck) startupContext.getValue("proxykey131");
        recorder.addMethod( securityChecksBuilder10
                        , "eu.storware.cloudserver.controller.FeatureToggleController"
                        , "mapToFeatureToggleResponse"
                        , t8Array
                        , check10);
        // The builder is read back one last time after every addMethod call, so create sees all
        // eleven registrations.
        RuntimeValue securityChecksBuilder11 = (RuntimeValue) startupContext.getValue("proxykey134");
        // The finished storage is published under proxykey136 for later startup tasks.
        startupContext.putValue("proxykey136", recorder.create(securityChecksBuilder11));
    }
    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
