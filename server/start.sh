#!/usr/bin/env bash
# Starts the live feed's backend on this machine: PostgreSQL (Debian's package) and parse-server
# (npm, pinned in package.json) at http://localhost:1337/parse/, the app's Constants.PARSE_SERVER_URL.
# Needs: apt-get install -y postgresql. Stop it with: kill $(cat server/parse-server.pid)
set -eu
cd "$(dirname "$0")"
APP_ID=festival-app CLIENT_KEY=festival-client-key MASTER_KEY=festival-master-key
DB=festival_feed DB_USER=festival DB_PASSWORD=festival

if curl -sf http://localhost:1337/parse/health >/dev/null; then echo "parse-server already up"; exit 0; fi

version=$(ls /usr/lib/postgresql | sort -n | tail -1)
pg_lsclusters -h | grep -q "^$version main" || pg_createcluster "$version" main
pg_ctlcluster "$version" main start 2>/dev/null || true
for _ in $(seq 30); do pg_isready -q -h 127.0.0.1 && break; sleep 1; done
as_postgres() { su postgres -c "psql -qtAc \"$1\""; }
[ "$(as_postgres "SELECT 1 FROM pg_roles WHERE rolname='$DB_USER'")" = 1 ] ||
  as_postgres "CREATE ROLE $DB_USER LOGIN PASSWORD '$DB_PASSWORD'"
[ "$(as_postgres "SELECT 1 FROM pg_database WHERE datname='$DB'")" = 1 ] ||
  as_postgres "CREATE DATABASE $DB OWNER $DB_USER"

[ -d node_modules/parse-server ] || npm ci --no-audit --no-fund
nohup npx parse-server --appId "$APP_ID" --clientKey "$CLIENT_KEY" --masterKey "$MASTER_KEY" \
  --databaseURI "postgres://$DB_USER:$DB_PASSWORD@127.0.0.1:5432/$DB" \
  --port 1337 --mountPath /parse > parse-server.log 2>&1 &
echo $! > parse-server.pid
for _ in $(seq 90); do
  curl -sf http://localhost:1337/parse/health >/dev/null && { echo "parse-server up"; exit 0; }
  sleep 1
done
cat parse-server.log; echo "parse-server did not start"; exit 1
