#!/bin/bash
# Stand-in for the shop's server: creates database NAME on 127.0.0.1:5432 (user postgres) and
# loads schema.sql into it; with a second argument "sample", loads sample-data.sql too.
# Usage: bash stubs/db/create-db.sh patience sample
set -euo pipefail
cd "$(dirname "$0")"
name=${1:?database name}
psql -h 127.0.0.1 -U postgres -v ON_ERROR_STOP=1 -q -c "CREATE DATABASE \"$name\""
psql -h 127.0.0.1 -U postgres -d "$name" -v ON_ERROR_STOP=1 -q -f schema.sql
if [ "${2:-}" = sample ]; then
  psql -h 127.0.0.1 -U postgres -d "$name" -v ON_ERROR_STOP=1 -q -v db="$name" -f sample-data.sql
fi
