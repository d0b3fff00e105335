/*
 * Ends the process with status 1 when the JVM was launched with a JDWP or debug argument, or when
 * its launch arguments cannot be read.
 */
package com.selrerex.admin.util

import java.lang.management.ManagementFactory
import kotlin.system.exitProcess

object DebuggerCheck {
    fun checkDebugger() {
        try {
            val runtimeMXBean = ManagementFactory.getRuntimeMXBean()
            val inputArgs = runtimeMXBean.inputArguments

            for (arg in inputArgs) {
                // Matches by substring, so any argument that contains one of these flags counts.
                if (arg.contains("-agentlib:jdwp") ||
                    arg.contains("-Xdebug") ||
                    arg.contains("-Xrunjdwp")
                ) {
                    println("Security Check: Debugger detected. Exiting app...")
                    exitProcess(1)
                }
            }

        } catch (e: Exception) {
            println("Security Check: Diagnostics blocked. Exiting app...")
            exitProcess(1)
        }
    }
}
