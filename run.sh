#!/bin/bash
# The start: builds, then runs the app in its host (Robolectric) against the stand-in site, prints the
# screen, taps each label given here in turn and prints the screen after each (host/StartHost.java).
# Usage: ./run.sh ["Label" ...]   e.g. ./run.sh "Hello Vendor" Download Install
set -euo pipefail
cd "$(dirname "$0")"
TAPS=$(printf '%s\n' "$@") exec mvn -B -q test -Dtest=StartHost
