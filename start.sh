#!/usr/bin/env bash
# Starts the app: the stand-in backend (stubs/server) on 127.0.0.1, then the app under Robolectric
# pointed at it through the sikeplus.base_url setting. Prints each screen and its visible texts.
set -euo pipefail
cd "$(dirname "$0")"
port=${PORT:-8080}
python3 stubs/server/server.py "$port" &
server=$!
trap 'kill $server' EXIT
until (echo > "/dev/tcp/127.0.0.1/$port") 2>/dev/null; do sleep 0.3; done
mvn -B -q test -Dtest=AppLauncher -Dsurefire.failIfNoSpecifiedTests=false \
    -Dsikeplus.base_url="http://127.0.0.1:$port"
