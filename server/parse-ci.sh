#!/usr/bin/env bash
# The Parse Server the app talks to, on local PostgreSQL.
# usage: parse-ci.sh setup|start|stop, or parse-ci.sh run CMD...: set up, start, run CMD in the project root, stop
set -euo pipefail
cd "$(dirname "$0")"
case "${1:-}" in
setup)
  # PostgreSQL 15 cluster: create if missing, start if down
  pg_lsclusters -h | grep -q '^15 *main ' || pg_createcluster 15 main
  pg_lsclusters -h | grep -q '^15 *main .*online' || pg_ctlcluster 15 main start
  # role + database (idempotent)
  runuser -u postgres -- psql -tAc "SELECT 1 FROM pg_roles WHERE rolname='parse'" | grep -q 1 \
    || runuser -u postgres -- psql -v ON_ERROR_STOP=1 -c "CREATE ROLE parse LOGIN PASSWORD 'parse'"
  runuser -u postgres -- psql -tAc "SELECT 1 FROM pg_database WHERE datname='parse'" | grep -q 1 \
    || runuser -u postgres -- createdb -O parse parse
  npm ci --no-audit --no-fund --loglevel=error
  ;;
start)
  # run the bin directly (NOT via npx) so $! is the node process itself
  nohup node_modules/.bin/parse-server config.json > parse-server.log 2>&1 &
  echo $! > parse-server.pid
  for i in $(seq 1 120); do            # up to 60 s
    if curl -sf -o /dev/null http://127.0.0.1:1337/parse/health; then echo "parse-server up (pid $(cat parse-server.pid))"; exit 0; fi
    kill -0 "$(cat parse-server.pid)" 2>/dev/null || { echo "parse-server died"; cat parse-server.log; exit 1; }
    sleep 0.5
  done
  echo "parse-server not healthy after 60 s"; cat parse-server.log; exit 1
  ;;
stop)
  [ -f parse-server.pid ] || exit 0
  PID=$(cat parse-server.pid)
  kill "$PID" 2>/dev/null || true
  for i in $(seq 1 50); do kill -0 "$PID" 2>/dev/null || break; sleep 0.2; done
  kill -9 "$PID" 2>/dev/null || true
  rm -f parse-server.pid
  ;;
run)
  shift; bash parse-ci.sh setup; bash parse-ci.sh start
  rc=0; (cd .. && "$@") || rc=$?
  bash parse-ci.sh stop; exit $rc
  ;;
*) echo "usage: $0 setup|start|stop|run CMD..."; exit 2;;
esac
