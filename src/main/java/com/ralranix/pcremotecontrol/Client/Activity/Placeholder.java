/*
 * Empty package-private class that declares no fields or methods.
 */
package com.ralranix.pcremotecontrol.Client.Activity;

class Placeholder {
}
